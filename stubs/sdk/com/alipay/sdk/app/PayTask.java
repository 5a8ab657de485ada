/*
 * Stand-in for the Alipay SDK's PayTask (a payment service; not served here). It always answers unpaid:
 * pay() returns the SDK's "user cancelled" result (resultStatus 6001) and checkAccountIfExist() false.
 * Only a test's own call to setPaidForTests(true) makes it pay (resultStatus 9000) and find an account.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paidForTests;

    public PayTask(Activity activity) { }

    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paidForTests) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    public boolean checkAccountIfExist() {
        return paidForTests;
    }
}
