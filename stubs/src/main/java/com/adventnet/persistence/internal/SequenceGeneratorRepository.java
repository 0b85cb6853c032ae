/* Stand-in for SequenceGeneratorRepository (persistence and query library): holds the start value of generated keys; in this replacement the database numbers them, from 1. */
package com.adventnet.persistence.internal;

public class SequenceGeneratorRepository {
    private static long startValue = 0;

    public static void setSequenceGenerationStartValue(long value) {
        startValue = value;
    }

    public static long getSequenceGenerationStartValue() {
        return startValue;
    }
}
