/*
 * Supplies the shared key, version, timestamp, branch and note columns for entities that extend
 * it. As a JPA mapped superclass it has no table of its own, and its fields map into each
 * subclass's table. MyBatis-Plus, JPA, Hibernate and Spring Data annotations are stacked on the
 * same fields, so either persistence layer can load and save subclasses. Field initializers give a
 * new object usable values before anything is stored.
 */
package jzt.erp.middleware.common.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.Version;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.jzt.wotu.data.annotation.ChangedIgnore;
import com.jzt.wotu.data.annotation.ModifyTime;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.UpdateTimestamp;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.Id;

@MappedSuperclass
public class MiddlewareAccountBaseEntity implements Serializable {

    /**
     * Primary key in column PK; the Hibernate generator named custom_id takes its ids from the
     * configured IdGenerator class, and a new object starts at 0.
     */
    @TableId(value = "PK")
    @Id
    @javax.persistence.Id
    @GenericGenerator(name = "custom_id", strategy = "com.jzt.wotu.data.jpa.IdGenerator")
    @GeneratedValue(generator = "custom_id")
    @Schema(title = "主键")
    @ChangedIgnore
    private long pk = 0L;

    /**
     * Optimistic-lock counter for both MyBatis-Plus and JPA, starting at 1; an update that carries
     * an older version than the stored row fails to apply.
     */
    @Version
    @javax.persistence.Version
    @Schema(title = "版本号")
    @ChangedIgnore
    private Integer version = 1;

    /**
     * Hibernate overwrites this on each update, and the GMT+8 JsonFormat fixes the time zone used
     * when the date is written as JSON.
     */
    @Schema(title = "最后修改时间")
    @ModifyTime
    @JsonFormat(timezone = "GMT+8")
    @Temporal(TemporalType.TIMESTAMP)
    @UpdateTimestamp
    private Date lastModifyTime = new Date();

    /**
     * Hibernate's CreationTimestamp sets this on insert, so the new Date() default only lasts
     * until the object is first saved.
     */
    @ChangedIgnore
    @JsonFormat(timezone = "GMT+8")
    @CreatedDate
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    private Date createTime = new Date();

    /**
     * Defaults to an empty string rather than null, so callers reading it on a new object get no
     * null.
     */
    @Schema(title = "公司标识")
    private String branchId = "";

    @Schema(title = "备注")
    private String note;

    public long getPk() {
        return pk;
    }

    public Integer getVersion() {
        return version;
    }

    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getNote() {
        return note;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * The setter repeats the GMT+8 zone so JSON input is parsed in the same zone that output uses.
     */
    @JsonFormat(timezone = "GMT+8")
    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @JsonFormat(timezone = "GMT+8")
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
