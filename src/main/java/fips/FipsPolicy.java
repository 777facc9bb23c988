package fips;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * Tink's TinkFipsUtil.AlgorithmFipsCompatibility checks under the names the shrunk code uses. The
 * argument is the constant's position counted from 1: 1 = ALGORITHM_NOT_FIPS, 2 =
 * ALGORITHM_REQUIRES_BORINGCRYPTO.
 */
public final class FipsPolicy {

    private FipsPolicy() {
    }

    public static boolean isCompatible(int compatibility) {
        return TinkFipsUtil.AlgorithmFipsCompatibility.values()[compatibility - 1].isCompatible();
    }

    public static boolean isBoringCryptoCompatible(int compatibility) {
        return isCompatible(compatibility);
    }
}
