package com.ixsarix.android.elec;

public final class R$mipmap {
    public static final int actionsheet_bg_ios6 = 0x7f030000;
    public static final int actionsheet_bottom_normal = 0x7f030001;
    public static final int actionsheet_bottom_pressed = 0x7f030002;
    public static final int actionsheet_cancel_bt_bg = 0x7f030003;
    public static final int actionsheet_middle_normal = 0x7f030004;
    public static final int actionsheet_middle_pressed = 0x7f030005;
    public static final int actionsheet_other_bt_bg = 0x7f030006;
    public static final int actionsheet_single_normal = 0x7f030007;
    public static final int actionsheet_single_pressed = 0x7f030008;
    public static final int actionsheet_top_normal = 0x7f030009;
    public static final int actionsheet_top_pressed = 0x7f03000a;
}
