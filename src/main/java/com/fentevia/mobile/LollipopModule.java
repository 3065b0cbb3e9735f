/*
 * Bodyless module; its adapter supplies the injection entries and creates its instances.
 */
package com.fentevia.mobile;

public class LollipopModule {
}
