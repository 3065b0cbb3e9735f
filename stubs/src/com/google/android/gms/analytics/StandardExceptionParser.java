// Stand-in for com.google.android.gms.analytics.StandardExceptionParser (play-services-analytics-impl is
// not served on Maven Central): describes a throwable as "Name (@Class:method:line) {thread}", taking
// the root cause and its first stack frame in one of the given packages (else the first frame).
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StandardExceptionParser implements ExceptionParser {
    private final List<String> includedPackages = new ArrayList<>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) includedPackages.add(context.getPackageName());
        if (additionalPackages != null) includedPackages.addAll(additionalPackages);
    }

    protected Throwable getCause(Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null) cause = cause.getCause();
        return cause;
    }

    protected StackTraceElement getBestStackTraceElement(Throwable throwable) {
        StackTraceElement[] elements = throwable.getStackTrace();
        if (elements == null || elements.length == 0) return null;
        for (StackTraceElement element : elements) {
            for (String pkg : includedPackages) {
                if (pkg != null && element.getClassName().startsWith(pkg)) return element;
            }
        }
        return elements[0];
    }

    protected String getDescription(Throwable cause, StackTraceElement element, String threadName) {
        StringBuilder sb = new StringBuilder(cause.getClass().getSimpleName());
        if (element != null) {
            String[] parts = element.getClassName().split("\\.");
            String className = parts.length > 0 ? parts[parts.length - 1] : "unknown";
            sb.append(String.format(" (@%s:%s:%s)", className, element.getMethodName(), element.getLineNumber()));
        }
        if (threadName != null) sb.append(String.format(" {%s}", threadName));
        return sb.toString();
    }

    @Override public String getDescription(String threadName, Throwable throwable) {
        Throwable cause = getCause(throwable);
        return getDescription(cause, getBestStackTraceElement(cause), threadName);
    }
}
