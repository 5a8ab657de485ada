package com.ixsarix.android.elec.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The index letters the city and bank lists sort and jump by. */
public class PinyinHelperTest {

    @Test
    public void chineseNamesTurnIntoTheirInitials() {
        assertEquals("NBS", PinyinHelper.toPinyin("宁波市"));
        assertEquals("ZGJS", PinyinHelper.toPinyin("中国建设"));
    }

    @Test
    public void lettersDigitsAndSignsStayAsTheyAre() {
        assertEquals("ABC123Y", PinyinHelper.toPinyin("ABC123银"));
        assertEquals("NB（BL）", PinyinHelper.toPinyin("宁波（北仑）"));
    }
}
