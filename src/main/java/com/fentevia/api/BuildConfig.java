package com.fentevia.api;

public final class BuildConfig {
}
