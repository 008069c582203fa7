package com.cyvira.quicklyquerycontacts;

public final class R {

    public static final class string {
        public static final int app_name = 2131296880;
    }

    public static final class color {
        public static final int colorAccent = 2131624004;
        public static final int colorPrimary = 2131624005;
        public static final int colorPrimaryDark = 2131624006;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427341;
        public static final int AppTheme = 2131427518;
    }

    public static final class layout {
        public static final int adapter_friend = 2130968724;
    }

    public static final class id {
        public static final int first_word = 2131690256;
        public static final int name = 2131690257;
    }

    public static final class drawable {
        public static final int bg = 2130837625;
    }
}
