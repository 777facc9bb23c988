package validation;

/**
 * A bean that Gson fills can tell whether the values it received are usable.
 */
public interface GsonValidatable {

    boolean isValidFromGson();
}
