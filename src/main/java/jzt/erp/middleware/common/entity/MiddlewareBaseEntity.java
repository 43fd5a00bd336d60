/*
 * Supplies the common columns for entities that extend it, adding a line id, a delete flag and a
 * transient foreign key to the key, version, timestamp, branch and note fields. As a JPA mapped
 * superclass, its fields land in each subclass's table. MyBatis-Plus, JPA, Hibernate and Spring
 * Data annotations are stacked on the same fields so either persistence layer can handle
 * subclasses. The fields pk, branchId and deleteFlag carry Spring Data Redis Indexed and can serve
 * as lookup keys in Redis repositories. Every field carries PersonalityLabelTag with categories 1,
 * 2 and 3, which is kept at runtime for code that reads it by reflection.
 */
package jzt.erp.middleware.common.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.Version;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.jzt.wotu.data.annotation.ChangedIgnore;
import com.jzt.wotu.data.annotation.ModifyTime;
import com.jzt.wotu.data.annotation.SetParentId;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import jzt.erp.middleware.common.anno.PersonalityLabelTag;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.UpdateTimestamp;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.Id;
import org.springframework.data.redis.core.index.Indexed;

@MappedSuperclass
public class MiddlewareBaseEntity implements Serializable {

    /**
     * Key in column PK, produced by the custom_id generator; the Redis index lets repository
     * queries filter on it.
     */
    @TableId(value = "PK")
    @Id
    @javax.persistence.Id
    @GenericGenerator(name = "custom_id", strategy = "com.jzt.wotu.data.jpa.IdGenerator")
    @GeneratedValue(generator = "custom_id")
    @Schema(title = "主键")
    @ChangedIgnore
    @Indexed
    @PersonalityLabelTag(category = {1, 2, 3})
    private long pk = 0L;

    /**
     * Optimistic-lock counter shared by MyBatis-Plus and JPA, starting at 1; saving an object that
     * holds an older version than the stored row fails.
     */
    @Version
    @javax.persistence.Version
    @Schema(title = "版本号")
    @ChangedIgnore
    @PersonalityLabelTag(category = {1, 2, 3})
    private Integer version = 1;

    /**
     * Refreshed by Hibernate on every update, and written to JSON in GMT+8.
     */
    @Schema(title = "最后修改时间")
    @ModifyTime
    @JsonFormat(timezone = "GMT+8")
    @Temporal(TemporalType.TIMESTAMP)
    @UpdateTimestamp
    @PersonalityLabelTag(category = {1, 2, 3})
    private Date lastModifyTime = new Date();

    /**
     * Filled by Hibernate on insert, so the constructor-time default only holds for objects not
     * yet saved.
     */
    @ChangedIgnore
    @JsonFormat(timezone = "GMT+8")
    @CreatedDate
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @PersonalityLabelTag(category = {1, 2, 3})
    private Date createTime = new Date();

    @ChangedIgnore
    @PersonalityLabelTag(category = {1, 2, 3})
    private Integer lineId = 666;

    /**
     * Field and setter both carry BranchID, so JSON uses that key in both directions while the
     * Java property stays branchId; it defaults to an empty string, not null.
     */
    @Schema(title = "公司标识")
    @JsonProperty("BranchID")
    @Indexed
    @PersonalityLabelTag(category = {1, 2, 3})
    private String branchId = "";

    /**
     * Starts at 0, and the Redis index lets records be filtered by this flag.
     */
    @Schema(title = "删除标识")
    @Indexed
    @PersonalityLabelTag(category = {1, 2, 3})
    private Integer deleteFlag = 0;

    @Schema(title = "备注")
    @PersonalityLabelTag(category = {1, 2, 3})
    private String note;

    /**
     * JPA Transient keeps fk out of the table, so it lives only in memory and in JSON, and it
     * starts at 0 rather than null.
     */
    @Schema(title = "外键")
    @ChangedIgnore
    @Transient
    @PersonalityLabelTag(category = {1, 2, 3})
    private Long fk = 0L;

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

    public Integer getLineId() {
        return lineId;
    }

    public String getBranchId() {
        return branchId;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public String getNote() {
        return note;
    }

    public Long getFk() {
        return fk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @JsonFormat(timezone = "GMT+8")
    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @JsonFormat(timezone = "GMT+8")
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setLineId(Integer lineId) {
        this.lineId = lineId;
    }

    /**
     * Repeats the BranchID name so that deserialization binds the same key that serialization
     * writes.
     */
    @JsonProperty("BranchID")
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @SetParentId(FK = "fk")
    public void setFk(Long fk) {
        this.fk = fk;
    }
}
