package com.ixdatra.core;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ixdatra_dark = 2131100616;
        public static int ixdatra_light = 2131100617;
        public static int ixdatra_medium = 2131100618;

        private color() {
        }
    }

    public static final class drawable {
        public static int ixdatra_consent_button = 2131232024;
        public static int ixdatra_consent_button_normal = 2131232025;
        public static int ixdatra_consent_button_pressed = 2131232026;
        public static int ixdatra_logo = 2131232027;

        private drawable() {
        }
    }

    public static final class id {
        public static int buttonAllow = 2131296384;
        public static int buttonDeny = 2131296385;
        public static int textMessage = 2131296801;
        public static int textName = 2131296802;
        public static int textStatus = 2131296806;

        private id() {
        }
    }

    public static final class layout {
        public static int ixdatra_dialog_consent = 2131493031;
        public static int ixdatra_item_adapter = 2131493032;

        private layout() {
        }
    }
}
