/*
 * Holds integer resource constants for three attributes and a styleable group that repeats the
 * same three values.
 */
package com.mirovia.turkiye;

public final class ResourceIds {

    public static final class attr {
        public static final int cardIOCameraIcon = 2130968789;
        public static final int clearTextIcon = 2130968866;
        public static final int type = 2130970138;

        private attr() {
        }
    }

    private ResourceIds() {
    }

    public static final class styleable {
        public static final int MPText_cardIOCameraIcon = 0;
        public static final int MPText_clearTextIcon = 1;
        public static final int MPText_type = 2;
        /**
         * The array holds the three attr values in the order cardIOCameraIcon, clearTextIcon,
         * type, so the index constants 0, 1 and 2 each pick the matching entry.
         */
        public static final int[] MPText = {2130968789, 2130968866, 2130970138};

        private styleable() {
        }
    }
}
