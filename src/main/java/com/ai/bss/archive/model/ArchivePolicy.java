/*
 * Maps one row of CB_ARCHIVE_POLICY to a JPA entity that is also the body exchanged by the policy
 * endpoints. Its stored columns hold the policy name, type, format, status and remarks under a
 * database-generated key. The Transient fields hold a plural id string and display labels, which
 * JPA neither loads nor saves. The class has no behaviour beyond its accessors, so any rule about
 * status or type is enforced outside it.
 */
package com.ai.bss.archive.model;

import com.ai.abc.jpa.model.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "CB_ARCHIVE_POLICY")
public class ArchivePolicy extends AbstractEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form stable as fields change.
     */
    private static final long serialVersionUID = -1L;
    
    /**
     * With IDENTITY generation the database assigns the key on insert, so an entity created
     * without an id gets one only when it is inserted.
     */
    @Id
    @Column(name = "ARCHIVE_POLICY_ID", nullable = false)
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long archivePolicyId;
    
    /**
     * This String is kept off the table, unlike the single Long key above it.
     */
    @Transient
    private String archivePolicyIds;
    
    @Column(name = "ARCHIVE_POLICY_NAME")
    private String archivePolicyName;
    
    @Column(name = "ARCHIVE_POLICY_TYPE")
    private String archivePolicyType;
    
    /**
     * Each Display field pairs with the stored code column before it and stays null after a load,
     * because JPA skips Transient fields.
     */
    @Transient
    private String archivePolicyTypeDisplay;
    
    @Column(name = "ARCHIVE_POLICY_FORMAT")
    private String archivePolicyFormat;
    
    @Transient
    private String archivePolicyFormatDisplay;
    
    /**
     * This status column is ARCHIVE_POLICY_STATUS, while the log's status column is
     * ARCHIVE_STATUS, and the two hold separate values.
     */
    @Column(name = "ARCHIVE_POLICY_STATUS")
    private String archivePolicyStatus;
    
    @Transient
    private String archivePolicyStatusDisplay;
    
    @Column(name = "REMARKS")
    private String remarks;
    
    /**
     * The accessors simply read and write fields without validation, so null or any string is
     * accepted.
     */
    public Long getArchivePolicyId() {
		return archivePolicyId;
	}
	public String getArchivePolicyIds() {
		return archivePolicyIds;
	}
	public String getArchivePolicyName() {
		return archivePolicyName;
	}
	public String getArchivePolicyType() {
		return archivePolicyType;
	}
	public String getArchivePolicyTypeDisplay() {
		return archivePolicyTypeDisplay;
	}
	public String getArchivePolicyFormat() {
		return archivePolicyFormat;
	}
	public String getArchivePolicyFormatDisplay() {
		return archivePolicyFormatDisplay;
	}
	public String getArchivePolicyStatus() {
		return archivePolicyStatus;
	}
	public String getArchivePolicyStatusDisplay() {
		return archivePolicyStatusDisplay;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setArchivePolicyId(Long archivePolicyId) {
		this.archivePolicyId = archivePolicyId;
	}
	public void setArchivePolicyIds(String archivePolicyIds) {
		this.archivePolicyIds = archivePolicyIds;
	}
	public void setArchivePolicyName(String archivePolicyName) {
		this.archivePolicyName = archivePolicyName;
	}
	public void setArchivePolicyType(String archivePolicyType) {
		this.archivePolicyType = archivePolicyType;
	}
	public void setArchivePolicyTypeDisplay(String archivePolicyTypeDisplay) {
		this.archivePolicyTypeDisplay = archivePolicyTypeDisplay;
	}
	public void setArchivePolicyFormat(String archivePolicyFormat) {
		this.archivePolicyFormat = archivePolicyFormat;
	}
	public void setArchivePolicyFormatDisplay(String archivePolicyFormatDisplay) {
		this.archivePolicyFormatDisplay = archivePolicyFormatDisplay;
	}
	public void setArchivePolicyStatus(String archivePolicyStatus) {
		this.archivePolicyStatus = archivePolicyStatus;
	}
	public void setArchivePolicyStatusDisplay(String archivePolicyStatusDisplay) {
		this.archivePolicyStatusDisplay = archivePolicyStatusDisplay;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
}
