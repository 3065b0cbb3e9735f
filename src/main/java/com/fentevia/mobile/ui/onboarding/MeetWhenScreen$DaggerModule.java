/*
 * Empty module that only declares MeetWhenView as an injection target.
 */
package com.fentevia.mobile.ui.onboarding;

@com.fentevia.mobile.dagger.Module(injects = { MeetWhenView.class })
public class MeetWhenScreen$DaggerModule
{
}
