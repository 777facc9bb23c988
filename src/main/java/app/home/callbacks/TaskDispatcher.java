/*
 * Stands in for many small callbacks, chosen by the int kind passed to the constructor. accept
 * handles RxJava error and click events by showing toasts, logging or navigating, and apply checks
 * Retrofit responses and server lists, throwing ErrorResult on failure. parseKey turns a Tink
 * proto key serialization into a typed Key, and createPrimitive builds a chunked MAC from such a
 * key. handle and execute answer bridge calls. Each method reads kind on its own and has a default
 * branch for every unlisted kind, so an instance only makes sense for the method whose kinds
 * include it.
 */
package app.home.callbacks;

import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import aead.AesEaxSpec;
import aead.AesGcmSivSpec;
import aead.AesGcmSpec;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;

import android.content.Intent;
import android.text.TextUtils;

import com.calvenia.centralhub.services.config.beans.LocalConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.QuickLoginInfoBean;
import com.calvenia.vpn.ui.MessageActivity;
import com.calvenia.vpn.ui.SettingActivity;
import com.calvenia.vpn.ui.order.OrderActivity;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import proto.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.BridgeHandler;
import builders.KeyBuilder;
import com.google.crypto.tink.util.Bytes;
import callback.BridgeCallback;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;
import core.AppContext;
import errors.ErrorResult;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import helpers.ToastHelper;
import retrofit2.Response;
import keys.SpecBuilder;
import mac.AesCmacVariantConverter;
import mac.HmacConverter;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;
import app.auth.AppFacade;
import platform.ConfigService;
import result.ActionResult;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import navigation.Navigator;
import services.LoggerProvider;
import locator.ServiceLocator;
import session.SessionStore;

public final class TaskDispatcher implements Consumer, BridgeHandler, Function {
    // Selects which callback this instance implements.
    public final int kind;

    /**
     * kind is the only field and it is final, so an instance holds no mutable state between calls.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a ChunkedMac from an AesCmacKey for kind 23 and from an HmacKey for every other kind.
     * A key of the other type fails at the cast with ClassCastException before any primitive
     * exists.
     */
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        switch (kind) {
            case 23:
                {
                    AesCmacKey aesCmacKey = (AesCmacKey) key;
                    ChunkedMac primitive = new ChunkedAesCmacImpl(aesCmacKey);
                    // AES-CMAC is refused in FIPS mode (ALGORITHM_NOT_FIPS not compatible), and no
                    // primitive is returned in that case.
                    if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
                        throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
                    }
                    return primitive;
                }
            default:
                {
                    // HMAC is refused only when the compatibility check fails, which the message
                    // ties to FIPS mode without the BoringCrypto module; otherwise the built
                    // primitive is returned.
                    HmacKey hmacKey = (HmacKey) key;
                    ChunkedMac primitive = new ChunkedHmacImpl(hmacKey);
                    if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
                        throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    }
                    return primitive;
                }
        }
    }

    /**
     * RxJava Consumer entry. Kinds 0, 1, 5, 28 and the default expect a Throwable, kind 6 a
     * QuickLoginInfoBean, and the navigation kinds take any value.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                Throwable error = (Throwable) value;
                // Kind 0 toasts every error except an ErrorResult with code -4, which is dropped
                // silently. For example, an ErrorResult with code -1 is still toasted here, while
                // kinds 1 and 5 would drop it.
                if (!(error instanceof ErrorResult) || ((ErrorResult) error).code != -4) {
                    // getClass() on the located helper only forces a NullPointerException if the
                    // locator returns null; the toast itself goes through the static showError.
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showError(error);
                    return;
                }
                return;
            case 1:
                Throwable homeError = (Throwable) value;
                // Kinds 1 and 5 share this rule with code -1, so any other Throwable, including an
                // ErrorResult with code -4, is toasted.
                if (!(homeError instanceof ErrorResult) || ((ErrorResult) homeError).code != -1) {
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showError(homeError);
                    return;
                }
                return;
            case 2:
                // Kinds 2, 3, 4, 7, 8 and 14 ignore the value: only the arrival of the event
                // matters.
                Navigator navigator = Navigator.getInstance();
                navigator.getClass();
                // The Intent is created against the application context, and Navigator starts it
                // from the current top activity with a null third argument.
                Intent intent = new Intent(AppContext.getContext(), OrderActivity.class);
                navigator.startActivity(AppContext.getTopActivity(), intent, null);
                return;
            case 3:
                Navigator.getInstance().openSupportChat();
                return;
            case 4:
                Navigator navigator2 = Navigator.getInstance();
                navigator2.getClass();
                Intent intent2 = new Intent(AppContext.getContext(), MessageActivity.class);
                navigator2.startActivity(AppContext.getTopActivity(), intent2, null);
                return;
            case 5:
                Throwable mineError = (Throwable) value;
                if (!(mineError instanceof ErrorResult) || ((ErrorResult) mineError).code != -1) {
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showError(mineError);
                    return;
                }
                return;
            case 6:
                QuickLoginInfoBean quickLoginInfoBean = (QuickLoginInfoBean) value;
                // Opens the URL the quick-login response carries, as given; the bean is not
                // checked before its getter is called.
                Navigator.getInstance().openUrl(quickLoginInfoBean.getUrl());
                return;
            case 7:
                Navigator.getInstance().openFeedback();
                return;
            case 8:
                Navigator navigator3 = Navigator.getInstance();
                navigator3.getClass();
                Intent intent3 = new Intent(AppContext.getContext(), SettingActivity.class);
                navigator3.startActivity(AppContext.getTopActivity(), intent3, null);
                return;
            case 14:
                Navigator.getInstance().reload(false);
                return;
            case 28:
                Throwable accountError = (Throwable) value;
                // Kind 28 only logs the failure under the AccountManager tag and shows no toast,
                // so the user sees nothing.
                ServiceLocator.get(LoggerProvider.class)
                        .error("com.calvenia.datacenter.manager.AccountManager", "Load account info failed.", accountError);
                return;
            // Any kind not matched above lands here, so value must be a Throwable or the cast
            // throws.
            default:
                // Like kind 28, this only logs, here under the LotteryManager tag.
                Throwable lotteryError = (Throwable) value;
                ServiceLocator.get(LoggerProvider.class)
                        .error("com.calvenia.datacenter.manager.LotteryManager", "Load lottery desc failed.", lotteryError);
                return;
        }
    }

    /**
     * RxJava Function entry. Kinds 21 and 22 check a Retrofit Response, and any other kind filters
     * a ServersBean. A failure is thrown as ErrorResult, which RxJava turns into an error signal
     * for the stream.
     */
    @Override
    public Object apply(Object value) throws ErrorResult {
        switch (kind) {
            case 21:
                Response response = (Response) value;
                // Kind 21 discards the body. A response with a 2xx code maps to the shared
                // ActionResult.DEFAULT, and any other code throws with the HTTP status message and
                // code 0.
                if (response.isSuccessful()) {
                    return ActionResult.DEFAULT;
                }
                throw new ErrorResult(response.message(), 0, null);
            case 22:
                Response bodyResponse = (Response) value;
                if (bodyResponse.isSuccessful()) {
                    // Kind 22 hands on the response body itself on success, cast to ResponseBody.
                    return (ResponseBody) bodyResponse.body();
                }
                String message = bodyResponse.message();
                // A null or empty status message selects the code-only ErrorResult(0). A message
                // such as "Not Found" is carried as ErrorResult("Not Found", 0, null).
                if (TextUtils.isEmpty(message)) {
                    throw new ErrorResult(0);
                }
                throw new ErrorResult(message, 0, null);
            default:
                ServersBean serversBean = (ServersBean) value;
                // Scans every label and aborts with ErrorResult code -3 at the first one whose
                // code equals "none". The bean is returned only when no label has that code, and
                // an empty label list passes through.
                for (ServersBean.LabelBean labelBean : serversBean.getLabels()) {
                    if (labelBean.getCode().equals("none")) {
                        throw new ErrorResult(-3);
                    }
                }
                return serversBean;
        }
    }

    /**
     * BridgeHandler entry. Every branch forwards to dispatch, which forwards to execute, so kinds
     * 16 to 19 and the default all end in execute's matching branch.
     */
    @Override
    public void handle(BridgeCallback callback) {
        switch (kind) {
            case 16:
                dispatch(callback);
                return;
            case 17:
                dispatch(callback);
                return;
            case 18:
                dispatch(callback);
                return;
            case 19:
                dispatch(callback);
                return;
            default:
                dispatch(callback);
                return;
        }
    }

    // Parses a serialized Tink key of the type selected by kind.
    public final Key parseKey(Serialization serialization) throws GeneralSecurityException {
        // Kinds 9 to 13 parse AEAD keys (AES-EAX, AES-GCM, AES-GCM-SIV, ChaCha20-Poly1305 and
        // XChaCha20-Poly1305), kind 24 parses AES-CMAC and any other kind HMAC. Each branch checks
        // the type URL before reading any bytes and throws IllegalArgumentException there, outside
        // the try. It then decodes the proto and rejects any version other than 0.
        switch (kind) {
            case 9:
                {
                    // The wrapped serialization supplies the type URL, the serialized value, the
                    // output prefix type and the id requirement used below.
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                    }
                    try {
                        // Decodes with the empty extension registry; malformed bytes raise
                        // InvalidProtocolBufferException, which the catch below rethrows as
                        // GeneralSecurityException.
                        AesEaxKey protoKey = AesEaxKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Starts as NO_PREFIX; the prefix switch below overwrites it for every
                        // accepted ordinal except 3, which keeps it.
                        AesEaxParameters.Variant variant = AesEaxParameters.Variant.NO_PREFIX;
                        int keySize = protoKey.getKeyValue().size();
                        // Accepts 16, 24 or 32 bytes. A 20-byte key throws
                        // InvalidAlgorithmParameterException, a GeneralSecurityException subtype,
                        // so it escapes the catch unchanged.
                        if (keySize != 16 && keySize != 24 && keySize != 32) {
                            String s = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                    Integer.valueOf(keySize));
                            throw new InvalidAlgorithmParameterException(s);
                        }
                        int ivSize = protoKey.getParams().getIvSize();
                        // The IV size is read from the key's params and must be 12 or 16 bytes;
                        // unlike the AES-GCM branch, it is carried into the spec.
                        if (ivSize != 12 && ivSize != 16) {
                            String s = String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                    Integer.valueOf(ivSize));
                            throw new GeneralSecurityException(s);
                        }
                        OutputPrefixType prefixType = protoSerialization.outputPrefixType;
                        // Maps by ordinal: 1 gives TINK, 2 and 4 give CRUNCHY, 3 leaves NO_PREFIX,
                        // and any other ordinal, such as 0, throws with the enum's number in the
                        // message.
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        String s = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                                        throw new GeneralSecurityException(s);
                                    }
                                    variant = AesEaxParameters.Variant.CRUNCHY;
                                }
                            } else {
                                variant = AesEaxParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesEaxParameters.Variant.TINK;
                        }
                        // The spec is key size, IV size, a fixed 16-byte tag and the variant; a
                        // 32-byte key with a 12-byte IV and ordinal 1 gives (32, 12, 16, TINK).
                        AesEaxSpec spec = new AesEaxSpec(keySize, ivSize, 16, variant);
                        // The builder's fields are reset to null, then filled with the spec, the
                        // secret and the id requirement before buildAesEaxKey combines them.
                        KeyBuilder keyBuilder = new KeyBuilder(4, false);
                        keyBuilder.secretOrTagSize = null;
                        keyBuilder.variantOrIdRequirement = null;
                        keyBuilder.parametersOrKeySize = spec;
                        // The raw key value passes through Bytes into SecretBytes, and reading it
                        // requires the InsecureSecretKeyAccess token.
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        keyBuilder.secretOrTagSize = SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get());
                        // The id requirement comes from the serialization, not from the proto
                        // body.
                        keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
                        return keyBuilder.buildAesEaxKey();
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                    }
                }
            case 10:
                {
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    // Follows the AES-EAX pattern, except that no IV size is read from the key.
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                    }
                    try {
                        AesGcmKey protoKey = AesGcmKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesGcmParameters.Variant variant = AesGcmParameters.Variant.NO_PREFIX;
                        int keySize = protoKey.getKeyValue().size();
                        if (keySize != 16 && keySize != 24 && keySize != 32) {
                            String s = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                    Integer.valueOf(keySize));
                            throw new InvalidAlgorithmParameterException(s);
                        }
                        OutputPrefixType prefixType = protoSerialization.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        String s = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                                        throw new GeneralSecurityException(s);
                                    }
                                    variant = AesGcmParameters.Variant.CRUNCHY;
                                }
                            } else {
                                variant = AesGcmParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmParameters.Variant.TINK;
                        }
                        // IV is fixed at 12 bytes and tag at 16; a 16-byte key with ordinal 4
                        // gives (16, 12, 16, CRUNCHY).
                        AesGcmSpec spec = new AesGcmSpec(keySize, 12, 16, variant);
                        KeyBuilder keyBuilder = new KeyBuilder(5, false);
                        keyBuilder.secretOrTagSize = null;
                        keyBuilder.variantOrIdRequirement = null;
                        keyBuilder.parametersOrKeySize = spec;
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        keyBuilder.secretOrTagSize = SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get());
                        keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
                        return keyBuilder.buildAesGcmKey();
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing AesGcmKey failed");
                    }
                }
            case 11:
                {
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                    }
                    try {
                        AesGcmSivKey protoKey = AesGcmSivKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesGcmSivParameters.Variant variant = AesGcmSivParameters.Variant.NO_PREFIX;
                        int keySize = protoKey.getKeyValue().size();
                        // AES-GCM-SIV accepts only 16 or 32 bytes, so a 24-byte key that the GCM
                        // branch takes is rejected here.
                        if (keySize != 16 && keySize != 32) {
                            String s = String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                    Integer.valueOf(keySize));
                            throw new InvalidAlgorithmParameterException(s);
                        }
                        OutputPrefixType prefixType = protoSerialization.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        String s = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                                        throw new GeneralSecurityException(s);
                                    }
                                    variant = AesGcmSivParameters.Variant.CRUNCHY;
                                }
                            } else {
                                variant = AesGcmSivParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmSivParameters.Variant.TINK;
                        }
                        // The spec carries only key size and variant; no IV or tag size is read
                        // from the proto.
                        AesGcmSivSpec spec = new AesGcmSivSpec(keySize, variant);
                        KeyBuilder keyBuilder = new KeyBuilder(6, false);
                        keyBuilder.secretOrTagSize = null;
                        keyBuilder.variantOrIdRequirement = null;
                        keyBuilder.parametersOrKeySize = spec;
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        keyBuilder.secretOrTagSize = SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get());
                        keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
                        return keyBuilder.buildAesGcmSivKey();
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                    }
                }
            case 12:
                {
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                        throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                    }
                    try {
                        ChaCha20Poly1305Key protoKey = ChaCha20Poly1305Key.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixType = protoSerialization.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        ChaCha20Poly1305Parameters.Variant variant;
                        // The variant has no default here: ordinal 3 sets NO_PREFIX explicitly,
                        // and ordinals 1, 2 and 4 map as in the AES branches, with any other
                        // ordinal throwing.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        String s = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                                        throw new GeneralSecurityException(s);
                                    }
                                    variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                                }
                            } else {
                                variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = ChaCha20Poly1305Parameters.Variant.TINK;
                        }
                        // No key size check happens in this branch. The key bytes go straight to
                        // ChaCha20Poly1305Key.create.
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        // The variant, the secret and the id requirement go directly to
                        // ChaCha20Poly1305Key.create, with no KeyBuilder step.
                        return com.google.crypto.tink.aead.ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get()), protoSerialization.idRequirement);
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                    }
                }
            case 13:
                {
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                        throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                    }
                    try {
                        XChaCha20Poly1305Key protoKey = XChaCha20Poly1305Key.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixType = protoSerialization.outputPrefixType;
                        int ordinal = prefixType.ordinal();
                        XChaCha20Poly1305Parameters.Variant variant;
                        // Same ordinal mapping as the ChaCha20-Poly1305 branch, including the
                        // explicit NO_PREFIX for ordinal 3.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    variant = XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        String s = "Unable to parse OutputPrefixType: " + prefixType.getNumber();
                                        throw new GeneralSecurityException(s);
                                    }
                                    variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                                }
                            } else {
                                variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = XChaCha20Poly1305Parameters.Variant.TINK;
                        }
                        // As in the ChaCha20-Poly1305 branch, no size check runs here and the
                        // bytes go straight to XChaCha20Poly1305Key.create.
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        return com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get()), protoSerialization.idRequirement);
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
            case 24:
                {
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                    }
                    try {
                        com.google.crypto.tink.proto.AesCmacKey protoKey = com.google.crypto.tink.proto.AesCmacKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The parameters are built first, through a separate builder whose variant
                        // is preset to NO_PREFIX and then replaced by the converted prefix type.
                        KeyBuilder specBuilder = new KeyBuilder(9, false);
                        specBuilder.parametersOrKeySize = null;
                        specBuilder.secretOrTagSize = null;
                        specBuilder.variantOrIdRequirement = AesCmacParameters.Variant.NO_PREFIX;
                        // Key size and tag size come from the proto. Any IllegalArgumentException
                        // raised inside this try is rethrown as GeneralSecurityException, while
                        // the type URL check, being outside the try, still throws
                        // IllegalArgumentException.
                        specBuilder.setKeySizeBytes(protoKey.getKeyValue().size());
                        specBuilder.setTagSizeBytes(protoKey.getParams().getTagSize());
                        // Prefix mapping is delegated to AesCmacVariantConverter instead of the
                        // inline ordinal switch used by the AEAD branches.
                        specBuilder.variantOrIdRequirement = AesCmacVariantConverter.toVariant(protoSerialization.outputPrefixType);
                        AesCmacParameters spec = specBuilder.buildAesCmacParameters();
                        // The built AesCmacParameters become the key's parameters; the secret and
                        // the id requirement follow as in the AEAD branches.
                        KeyBuilder keyBuilder = new KeyBuilder(8, false);
                        keyBuilder.secretOrTagSize = null;
                        keyBuilder.variantOrIdRequirement = null;
                        keyBuilder.parametersOrKeySize = spec;
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        keyBuilder.secretOrTagSize = SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get());
                        keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
                        return keyBuilder.buildAesCmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    }
                }
            default:
                {
                    ProtoKeySerialization protoSerialization = ProtoKeySerialization.of(serialization);
                    if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                    }
                    try {
                        com.google.crypto.tink.proto.HmacKey protoKey = com.google.crypto.tink.proto.HmacKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (protoKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // HMAC parameters come from SpecBuilder: key size and tag size from the
                        // proto, and hash type and variant converted by HmacConverter.
                        SpecBuilder specBuilder = new SpecBuilder(1, false);
                        specBuilder.keySizeBytes = null;
                        specBuilder.tagSizeBytes = null;
                        specBuilder.hashType = null;
                        specBuilder.variant = HmacParameters.Variant.NO_PREFIX;
                        specBuilder.keySizeBytes = protoKey.getKeyValue().size();
                        specBuilder.tagSizeBytes = protoKey.getParams().getTagSize();
                        specBuilder.hashType = HmacConverter.toHashType(protoKey.getParams().getHash());
                        specBuilder.variant = HmacConverter.toVariant(protoSerialization.outputPrefixType);
                        HmacParameters spec = specBuilder.buildHmacParameters();
                        // The HmacParameters are then paired with the secret and the id
                        // requirement before buildHmacKey runs.
                        KeyBuilder keyBuilder = new KeyBuilder(10, false);
                        keyBuilder.secretOrTagSize = null;
                        keyBuilder.variantOrIdRequirement = null;
                        keyBuilder.parametersOrKeySize = spec;
                        Bytes keyBytes = Bytes.copyFrom(protoKey.getKeyValue().toByteArray());
                        keyBuilder.secretOrTagSize = SecretBytes.copyFrom(keyBytes.toByteArray(), InsecureSecretKeyAccess.get());
                        keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
                        return keyBuilder.buildHmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                }
        }
    }

    /**
     * Does the bridge work for kinds 16 to 19 and the default, and replies through
     * callback.onResult with a result and a null second argument.
     */
    public final void execute(BridgeCallback callback) {
        switch (kind) {
            case 16:
                Navigator.getInstance().openSupportChat();
                // The navigation kinds reply with a null result right after asking Navigator to
                // open the screen, so the caller only learns that the call ran.
                callback.onResult(null, null);
                return;
            case 17:
                // Reports whether the chat support configuration is complete.
                LocalConfigBean.LocalSalesiqConfig salesiq = ServiceLocator.get(ConfigService.class).getLocalConfig().getSalesiq();
                // True only when the config section exists and both its app key and access key are
                // non-empty; a section with an app key but an empty access key gives false.
                callback.onResult(Boolean.valueOf((salesiq == null || TextUtils.isEmpty(salesiq.getAppKey()) || TextUtils.isEmpty(salesiq.getAccessKey())) ? false : true), null);
                return;
            case 18:
                Navigator.getInstance().openShare();
                callback.onResult(null, null);
                return;
            case 19:
                Navigator.getInstance().openFeedback();
                callback.onResult(null, null);
                return;
            default:
                // The default replies with a JSON object holding the session token and the fixed
                // terminal value "Android".
                JSONObject json = new JSONObject();
                try {
                    // getClass() throws only if the facade instance is null; the token itself is
                    // read from SessionStore.
                    AppFacade.getInstance().getClass();
                    json.put("token", SessionStore.get().token);
                    json.put("terminal", "Android");
                    callback.onResult(json, null);
                    return;
                } catch (JSONException unused) {
                    return;
                }
        }
    }

    /**
     * Forwards every kind unchanged to execute; handle calls this method, so the full bridge path
     * is handle, then dispatch, then execute.
     */
    public final void dispatch(BridgeCallback callback) {
        switch (kind) {
            case 16:
                execute(callback);
                return;
            case 17:
                execute(callback);
                return;
            case 18:
                execute(callback);
                return;
            case 19:
                execute(callback);
                return;
            default:
                execute(callback);
                return;
        }
    }
}
