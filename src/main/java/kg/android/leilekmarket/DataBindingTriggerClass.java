/*
 * Declares an empty public class with no fields or methods.
 */
package kg.android.leilekmarket;

public class DataBindingTriggerClass {
}
