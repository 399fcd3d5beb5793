package cn.com.norronix.library.tools.objectify;

/**
 * Nothing is saved under the key that was asked for.
 */
public class NoSuchPreferenceFoundException extends Exception {

    public NoSuchPreferenceFoundException(String key) {
        super("No preference found for key: " + key);
    }
}
