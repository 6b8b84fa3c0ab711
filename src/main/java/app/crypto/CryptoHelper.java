/*
 * Gives one lazily created, shared CryptoHelper, built from a new CryptoKeyChain and AvatarInfo's
 * instance; getInstance is synchronized.
 */
package app.crypto;

public class CryptoHelper extends com.facebook.crypto.b_2 {
    private static CryptoHelper instance;

    public static synchronized CryptoHelper getInstance() {
        if (instance == null)
            instance = new CryptoHelper();
        return instance;
    }

    private CryptoHelper() {
        super(new CryptoKeyChain(), AvatarInfo.getInstance());
    }

}
