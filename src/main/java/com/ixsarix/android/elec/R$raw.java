package com.ixsarix.android.elec;

public final class R$raw {
    public static final int aes = 0x7f070000;
    public static final int alarm = 0x7f070001;
    public static final int androidpn = 0x7f070002;
    public static final int beep = 0x7f070003;
    public static final int locations = 0x7f070004;
    public static final int mediaplayer_configuration = 0x7f070005;
}
