package com.fentevia.mobile;

public final class Modules {
}
