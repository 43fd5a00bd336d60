/*
 * Holds the identity of a logged-in user as a mutable bean that Jackson fills from JSON. The keys
 * client_id, preferred_username and sub are standard OpenID Connect claim names and are mapped
 * onto clientId, staffNo and userId. Every other property binds under its own Java name, and
 * Serializable lets instances go through Java serialization.
 */
package jzt.erp.middleware.common.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class ErpTokenInfo implements Serializable {

    /**
     * The same JsonProperty name sits on the field and on its setter, so both writing and reading
     * JSON use client_id.
     */
    @JsonProperty(value = "client_id")
    private String clientId;

    /**
     * The preferred_username claim is stored as the staff number, not as userName, which stays
     * bound to the plain key userName.
     */
    @JsonProperty(value = "preferred_username")
    private String staffNo;

    private String staffName;
    private String branchId;

    /**
     * The sub claim becomes userId, while staffId is a separate property with no renaming.
     */
    @JsonProperty(value = "sub")
    private String userId;
    private String staffId;
    private String userName;
    private String loginKey;
    private String role;
    /**
     * Keeps a list of role names alongside the single role string, and stays null when the JSON
     * has no roleName key.
     */
    private List<String> roleName;

    public String getClientId() {
        return clientId;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getUserId() {
        return userId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getRole() {
        return role;
    }

    public List<String> getRoleName() {
        return roleName;
    }

    @JsonProperty(value = "client_id")
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @JsonProperty(value = "preferred_username")
    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    @JsonProperty(value = "sub")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(List<String> roleName) {
        this.roleName = roleName;
    }
}
