package com.ixsarix.android.elec;

public final class R$menu {
    public static final int activity_operational_aspect = 0x7f0e0000;
    public static final int calc_menu = 0x7f0e0001;
    public static final int main = 0x7f0e0002;
    public static final int search_condition = 0x7f0e0003;
}
