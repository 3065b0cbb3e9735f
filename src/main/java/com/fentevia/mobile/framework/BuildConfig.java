package com.fentevia.mobile.framework;

public final class BuildConfig {
}
