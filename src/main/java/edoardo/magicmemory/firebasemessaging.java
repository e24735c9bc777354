/*
 * Declares an empty public class with no fields or methods.
 */
package edoardo.magicmemory;

public class firebasemessaging {
}
