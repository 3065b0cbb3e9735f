/*
 * Empty module returned by PathPickScreen as its scope module.
 */
package com.fentevia.mobile.ui.onboarding;

@com.fentevia.mobile.dagger.Module
public class PathPickScreen$DaggerModule {
}
