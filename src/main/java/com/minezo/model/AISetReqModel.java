/*
 * Describes an automatic investing setting. It holds the amount to invest, a retentionAmout and an
 * on/off status, bounds on interest rate and period, and string filters for loan and repayment
 * kinds, each paired with a type field. It is sent as a request and also comes back as the data of
 * AISetResultModel, so both directions share these JSON keys.
 */
package com.minezo.model;

public class AISetReqModel extends BaseJsonModel{
  private double amount;
  private int investType;
  private String loan;
  private String loanType;
  /**
   * Callers must keep minInteresrate at or below maxInteresrate, and minPeriod at or below
   * maxPeriod, because the setters store values as given.
   */
  private double maxInteresrate;
  private int maxPeriod;
  private double minInteresrate;
  private int minPeriod;
  private int periodType;
  private String repayment;
  private String repaymentType;
  private double retentionAmout;
  private int status;
  /**
   * STATUS_ON and STATUS_OFF go in status, INVEST_MONEY and INVEST_ALL in investType, and
   * PERIOD_LIMIT and PERIOD_CASUAL in periodType. PERIOD_LIMIT equals the int default 0, so an
   * unset periodType reads as PERIOD_LIMIT.
   */
  public static final int STATUS_ON = 1;
  public static final int STATUS_OFF = 0;
  public static final int INVEST_MONEY = 1;
  public static final int INVEST_ALL = 0;
  public static final int PERIOD_LIMIT = 0;
  public static final int PERIOD_CASUAL = -2;
  

  public double getAmount(){
	  return amount;
  }
  public int getInvestType(){
	  return investType;
  }
  public String getLoan(){
	  return loan;
  }
  public String getLoanType(){
	  return loanType;
  }
  public double getMaxInteresrate(){
	  return maxInteresrate;
  }
  public int getMaxPeriod(){
	  return maxPeriod;
  }
  public double getMinInteresrate(){
	  return minInteresrate;
  }
  public int getMinPeriod(){
	  return minPeriod;
  }
  public int getPeriodType(){
	  return periodType;
  }
  public String getRepayment(){
	  return repayment;
  }
  public String getRepaymentType(){
	  return repaymentType;
  }
  public double getRetentionAmout(){
	  return retentionAmout;
  }
  public int getStatus(){
	  return status;
  }
  public void setAmount(double amount){
	  this.amount = amount;
  }
  public void setInvestType(int investType){
	  this.investType = investType;
  }
  public void setLoan(String loan){
	  this.loan = loan;
  }
  public void setLoanType(String loanType){
	  this.loanType = loanType;
  }
  public void setMaxInteresrate(double maxInteresrate){
	  this.maxInteresrate = maxInteresrate;
  }
  public void setMaxPeriod(int maxPeriod){
	  this.maxPeriod = maxPeriod;
  }
  public void setMinInteresrate(double minInteresrate){
	  this.minInteresrate = minInteresrate;
  }
  public void setMinPeriod(int minPeriod){
	  this.minPeriod = minPeriod;
  }
  public void setPeriodType(int periodType){
	  this.periodType = periodType;
  }
  public void setRepayment(String repayment){
	  this.repayment = repayment;
  }
  public void setRepaymentType(String repaymentType){
	  this.repaymentType = repaymentType;
  }
  public void setRetentionAmout(double retentionAmout){
	  this.retentionAmout = retentionAmout;
  }
  public void setStatus(int status){
	  this.status = status;
  }
  
}
