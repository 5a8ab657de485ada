/*
 * Orders Bank objects by the first character of their pinyin string only. It uses the raw
 * Comparator interface, so compare casts both arguments to Bank. Banks that share a first
 * character compare equal, and their relative order is left to the sort.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.domain.Bank;

import java.util.Comparator;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            ChooseBankActivity

class BankPinyinComparator
    implements Comparator
{

    BankPinyinComparator(ChooseBankActivity chooseBankActivity1)
    {
        chooseActivity = chooseBankActivity1;
    }

    public int comparePinyin(Bank b1, Bank b2)
    {
        return b1.getPinyi().substring(0, 1).compareTo(b2.getPinyi().substring(0, 1));
    }

    public int compare(Object obj, Object obj1)
    {
        return comparePinyin((Bank)obj, (Bank)obj1);
    }

    final ChooseBankActivity chooseActivity;
}
