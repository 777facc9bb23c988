/*
 * Supplies the passphrase for the encrypted database, kept in shared preferences under
 * DatabaseEncryptionPassPhrase. getDatabasePassword reads the stored value and creates a random
 * Base64-encoded AES key only when that value is null or empty. It then writes the result back on
 * every call. The preference use cases are static fields built at class load from the application
 * the init provider returns, so that provider must have run before this class is first used.
 */
package com.zoho.livechat.android.modules.common.helpers;

import android.app.Application;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetDataFromSharedPreferencesUseCases;
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.SaveDataToSharedPreferencesUseCase;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Helper class to manage database password generation and persistence.
 */
public final class EncryptionHelper {

    public static final EncryptionHelper INSTANCE = new EncryptionHelper();

    /**
     * Static initializers run in textual order: the context first, then the repository built from
     * it, then the two use cases that share that repository.
     */
    private static final Application context = MobilistenInitProvider.Companion.application();

    private static final CommonPreferencesRepository commonPreferencesRepository =
            CommonPreferencesRepository.Companion.getInstance(context);

    private static final SaveDataToSharedPreferencesUseCase saveDataToSharedPreferencesUseCase =
            new SaveDataToSharedPreferencesUseCase(commonPreferencesRepository);

    private static final GetDataFromSharedPreferencesUseCases getDataFromSharedPreferencesUseCase =
            new GetDataFromSharedPreferencesUseCases(commonPreferencesRepository);

    /**
     * Generates a secure AES-256 key and encodes it as a Base64 string.
     * Uses SecureRandom.getInstanceStrong() on Android Oreo (API 26+) and above.
     */
    @NonNull
    private String generateDatabasePassword() throws NoSuchAlgorithmException {
        SecureRandom secureRandom;
        // getInstanceStrong exists only from API 26, so older devices fall back to the default
        // SecureRandom. Its NoSuchAlgorithmException is passed on to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            secureRandom = SecureRandom.getInstanceStrong();
        } else {
            secureRandom = new SecureRandom();
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // A 256-bit key is 32 bytes, which Base64 encodes as 44 characters; NO_WRAP keeps the
        // result on one line with no trailing newline.
        keyGenerator.init(256, secureRandom);
        SecretKey secretKey = keyGenerator.generateKey();

        byte[] encoded = secretKey.getEncoded();
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    /**
     * Retrieves the database password from SharedPreferences.
     * If no password exists, generates a new one. The password is then saved.
     *
     * @return The Base64 encoded database password.
     */
    @NonNull
    public static String getDatabasePassword() throws NoSuchAlgorithmException {
        String password = getDataFromSharedPreferencesUseCase.getString(
                PreferenceKey.DatabaseEncryptionPassPhrase,
                null
        );

        if (password == null || password.length() == 0) {
            password = INSTANCE.generateDatabasePassword();
        }
        // This runs for both stored and newly generated passwords, so the first call persists the
        // new key and later calls read back and return the same one.
        INSTANCE.saveDatabasePassword(password);
        return password;
    }

    /**
     * Saves the password to SharedPreferences.
     */
    private void saveDatabasePassword(@NonNull String password) {
        saveDataToSharedPreferencesUseCase.putString(
                PreferenceKey.DatabaseEncryptionPassPhrase,
                password,
                true
        );
    }

    private EncryptionHelper() {
    }
}
