/* Stand-in for the Baidu location SDK's options; the stand-in client keeps them but a fixed place needs none. */
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean open) { }

    public void setCoorType(String coorType) { }

    public void setScanSpan(int millis) { }

    public void setAddrType(String addrType) { }

    public void setProdName(String prodName) { }

    public void disableCache(boolean disable) { }

    public void setPriority(int priority) { }
}
