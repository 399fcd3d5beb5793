/*
 * Value object for one mortgaged house's certificate, contract and property details, with every
 * value, including dates, sums and prices, kept as a String. It can be built empty, built from 18
 * arguments, or refilled through setValue. Both the 18-argument forms assign the fields in their
 * declared order.
 */
package cn.com.norronix.gjj.model.loan;

public class PerLoanApplyMortgageVO {
    public String areaCardNo;//房屋所有权证号
    public String oareaCardNo;//土地使用权证号
    public String housePossessorCardNo;//房/地权证号
    public String otherCertificateNo;//他项权证号
    public String trailerrNumber;//拖车号
    public String mortgageSum;//银行抵押房屋证书份数
    public String applyDate;//抵押用房申请日期
    public String cancelDate;//抵押用房注销日期
    public String mortgageContractNo;//抵押合同编号
    public String mortgageDate;//抵押日期
    public String mortgageProveNo;//抵押凭证号
    public String evaluateTotalPrice;//银行抵押房屋原价
    public String obligee;//受押人（银行）全称
    public String houseTypeId;//房产类型ID
    public String mortgageName;//抵押用房名称
    public String HouseMode;//房屋户型
    public String area;//房屋面积
    public String mortgageAddress;//抵押用房地址


    /**
     * Builds an instance with every field null, ready to be filled through setValue or direct
     * field access.
     */
    public PerLoanApplyMortgageVO() {
    }

    /**
     * Arguments follow the field declaration order exactly; all are Strings, so a swapped pair
     * still compiles.
     */
    public PerLoanApplyMortgageVO(String areaCardNo, String oareaCardNo, String housePossessorCardNo, String otherCertificateNo, String trailerrNumber, String mortgageSum, String applyDate, String cancelDate, String mortgageContractNo, String mortgageDate, String mortgageProveNo, String evaluateTotalPrice, String obligee, String houseTypeId, String mortgageName, String houseMode, String area, String mortgageAddress) {
        this.areaCardNo = areaCardNo;
        this.oareaCardNo = oareaCardNo;
        this.housePossessorCardNo = housePossessorCardNo;
        this.otherCertificateNo = otherCertificateNo;
        this.trailerrNumber = trailerrNumber;
        this.mortgageSum = mortgageSum;
        this.applyDate = applyDate;
        this.cancelDate = cancelDate;
        this.mortgageContractNo = mortgageContractNo;
        this.mortgageDate = mortgageDate;
        this.mortgageProveNo = mortgageProveNo;
        this.evaluateTotalPrice = evaluateTotalPrice;
        this.obligee = obligee;
        this.houseTypeId = houseTypeId;
        this.mortgageName = mortgageName;
        // The parameter houseMode differs in case from the field HouseMode, so no this. is needed
        // to reach the field.
        HouseMode = houseMode;
        this.area = area;
        this.mortgageAddress = mortgageAddress;
    }

    /**
     * Overwrites every field, including with nulls, in the constructor's argument order; no value
     * is checked or converted.
     */
    public void setValue(String areaCardNo, String oareaCardNo, String housePossessorCardNo, String otherCertificateNo, String trailerrNumber, String mortgageSum, String applyDate, String cancelDate, String mortgageContractNo, String mortgageDate, String mortgageProveNo,
                         String evaluateTotalPrice, String obligee, String houseTypeId, String mortgageName, String houseMode, String area, String mortgageAddress) {
        this.areaCardNo = areaCardNo;
        this.oareaCardNo = oareaCardNo;
        this.housePossessorCardNo = housePossessorCardNo;
        this.otherCertificateNo = otherCertificateNo;
        this.trailerrNumber = trailerrNumber;
        this.mortgageSum = mortgageSum;
        this.applyDate = applyDate;
        this.cancelDate = cancelDate;
        this.mortgageContractNo = mortgageContractNo;
        this.mortgageDate = mortgageDate;
        this.mortgageProveNo = mortgageProveNo;
        this.evaluateTotalPrice = evaluateTotalPrice;
        this.obligee = obligee;
        this.houseTypeId = houseTypeId;
        this.mortgageName = mortgageName;
        // Assigns the capitalized field from the lowercase parameter, as the constructor does.
        HouseMode = houseMode;
        this.area = area;
        this.mortgageAddress = mortgageAddress;
    }
}
