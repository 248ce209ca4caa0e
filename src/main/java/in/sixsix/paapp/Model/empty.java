/*
 * Declares an empty public class with no fields or methods.
 */
package in.sixsix.paapp.Model;

public class empty {
}
