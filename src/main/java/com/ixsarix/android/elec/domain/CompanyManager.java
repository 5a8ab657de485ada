/*
 * Holds one maintenance-unit record together with its substation, device, line and contact fields
 * as a mutable bean. It has only the default constructor and one getter and setter per field.
 * Nothing is validated or derived: every field starts null and keeps whatever the last setter call
 * stored. The two Model lists and the TaskUser list are kept by reference, so changes made through
 * a getter's result are seen by every holder of this object.
 */
package com.ixsarix.android.elec.domain;

import java.util.List;

/**
 * 运维单位
 */
public class CompanyManager {

    /**
     * 变电站-运行维护单位id
     */
    private String parentId;

    /**
     * 变电站-id
     */
    private String siteId;

    /**
     * 变电站-id
     */
    private String substationId;

    /**
     * 变电站名称
     */
    private String substationName;

    /**
     * 变电站地址
     */
    private String address;

    /**
     * 是否均存在录入数据
     */
    private String bindStatus;

    /**
     * 运维单位-id
     */
    private String companyId;

    /**
     * 运维单位名称
     */
    private String companyName;
    /**
     * Device capacity, level, name, order, rate and type are all kept as raw strings. Any numeric
     * meaning must be parsed by callers, and each of them is null when not set.
     */
    private String deviceCapacity;
    private String deviceLevel;
    private String deviceName;
    private String deviceOrder;
    private String deviceRate;
    private String deviceType;
    /**
     * Equipment id as text, stored apart from siteId and substationId; this class links none of
     * these ids to each other.
     */
    private String eqId;
    /**
     * Both Model lists start null rather than empty, so callers that iterate them must check for
     * null first.
     */
    private List<Model> highModelList;
    /**
     * Boxed Integer, so an unset count stays null; assigning getInLineCount() to an int while it
     * is unset throws NullPointerException.
     */
    private Integer inLineCount;
    /**
     * 线路编号
     */
    private String lineNo;
    private List<Model> lowModelList;
    /**
     * 联系人姓名
     */
    private String managerName;

    /**
     * 联系人电话
     */
    private String mobileNumber;

    /**
     * 变压器数量
     */
    private String transformerAmount;

    /**
     * Null until setTaskUserList is called, and afterwards the very list that was passed in.
     */
    private List<TaskUser> taskUserList;

    public String getAddress() {
        return this.address;
    }

    public String getBindStatus() {
        return this.bindStatus;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getDeviceCapacity() {
        return this.deviceCapacity;
    }

    public String getDeviceLevel() {
        return this.deviceLevel;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceOrder() {
        return this.deviceOrder;
    }

    public String getDeviceRate() {
        return this.deviceRate;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getEqId() {
        return this.eqId;
    }

    public List<Model> getHighModelList() {
        return this.highModelList;
    }

    public Integer getInLineCount() {
        return this.inLineCount;
    }

    public String getLineNo() {
        return this.lineNo;
    }

    public List<Model> getLowModelList() {
        return this.lowModelList;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getSiteId() {
        return this.siteId;
    }

    /**
     * Returns substationId, which is stored separately from siteId even though both carry the same
     * label; setting one never changes the other.
     */
    public String getSubstationId() {
        return this.substationId;
    }

    public String getSubstationName() {
        return this.substationName;
    }

    public List<TaskUser> getTaskUserList() {
        return this.taskUserList;
    }

    /**
     * Transformer amount comes back as the exact text that was set, not as a number.
     */
    public String getTransformerAmount() {
        return this.transformerAmount;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setBindStatus(final String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCompanyId(final String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public void setDeviceCapacity(final String deviceCapacity) {
        this.deviceCapacity = deviceCapacity;
    }

    public void setDeviceLevel(final String deviceLevel) {
        this.deviceLevel = deviceLevel;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOrder(final String deviceOrder) {
        this.deviceOrder = deviceOrder;
    }

    public void setDeviceRate(final String deviceRate) {
        this.deviceRate = deviceRate;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEqId(final String eqId) {
        this.eqId = eqId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change this
     * object's contents too.
     */
    public void setHighModelList(final List<Model> highModelList) {
        this.highModelList = highModelList;
    }

    /**
     * Accepts null, which leaves the count unset.
     */
    public void setInLineCount(final Integer inLineCount) {
        this.inLineCount = inLineCount;
    }

    public void setLineNo(final String lineNo) {
        this.lineNo = lineNo;
    }

    public void setLowModelList(final List<Model> lowModelList) {
        this.lowModelList = lowModelList;
    }

    public void setManagerName(final String managerName) {
        this.managerName = managerName;
    }

    public void setMobileNumber(final String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }

    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }

    public void setSubstationId(final String substationId) {
        this.substationId = substationId;
    }

    public void setSubstationName(final String substationName) {
        this.substationName = substationName;
    }

    public void setTaskUserList(final List<TaskUser> taskUserList) {
        this.taskUserList = taskUserList;
    }

    public void setTransformerAmount(final String transformerAmount) {
        this.transformerAmount = transformerAmount;
    }

}
