/*
 * Checks that a whole string is exactly 1 followed by ten digits. The other three methods only
 * call isPhone.
 */
package framework.support.core.util;

/**
 * A mobile number: 11 digits starting with 1.
 */
public class PhoneUtil {

    public static boolean isPhone(String phone) {
        // matches() tests the entire string, so a number with a country prefix or spaces returns
        // false. A null phone throws.
        return phone.matches("1\\d{10}");
    }

    public static boolean isValid(String phone) {
        return isPhone(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhone(phone);
    }

    public static boolean checkPhone(String phone) {
        return isPhone(phone);
    }
}
