package com.fentevia.mobile;

public final class BuildConfig {
}
