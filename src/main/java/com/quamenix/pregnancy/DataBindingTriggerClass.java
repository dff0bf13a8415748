/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quamenix.pregnancy;

public class DataBindingTriggerClass {
}
