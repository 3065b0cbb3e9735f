package com.fentevia.mobile.ui.onboarding;

/**
 * Declares no providers; it exists only so MeetWhenView can be member-injected.
 */
@dagger.Module(injects = { MeetWhenView.class })
public class MeetWhenScreen$DaggerModule
{
}
