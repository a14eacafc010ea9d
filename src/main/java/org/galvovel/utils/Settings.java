/*
 * Declares Settings, a class with no fields or methods.
 */
package org.galvovel.utils;

public class Settings {

}
