/*
 * Response whose data is a nested WithdrawAvail with the available balance, bank code, bank name,
 * account and an integer supervisor id. The model must be created with its payload, because it
 * declares only a one-argument constructor.
 */
package com.minezo.model;

public class WithdrawAvailModel extends BaseResultModel{

	private WithdrawAvail data;
	
	/**
	 * This is the only declared constructor, so Java supplies no no-argument one. Creating the
	 * model always takes a WithdrawAvail argument, which may be null.
	 */
	public WithdrawAvailModel(WithdrawAvail data){
		this.data = data;
	}

	public WithdrawAvail getData() {
		return data;
	}

	public void setData(WithdrawAvail data) {
		this.data = data;
	}
	
	/**
	 * This is a non-static inner class, so each WithdrawAvail needs an enclosing
	 * WithdrawAvailModel instance to be created.
	 */
	public class WithdrawAvail extends BaseJsonModel{
		private double balanceAvailable;
		private String bankcode;
		private String bankname;
		private String account;
		/**
		 * An int field defaults to 0 when never set.
		 */
		private int verifySupervisorId;
		
		public String getAccount() {
			return account;
		}
		public double getBalanceAvailable() {
			return balanceAvailable;
		}
		public String getBankcode() {
			return bankcode;
		}
		public String getBankname() {
			return bankname;
		}

		public void setAccount(String account) {
			this.account = account;
		}
		public void setBalanceAvailable(double balanceAvailable) {
			this.balanceAvailable = balanceAvailable;
		}
		public void setBankcode(String bankcode) {
			this.bankcode = bankcode;
		}
		public void setBankname(String bankname) {
			this.bankname = bankname;
		}
		public int getVerifySupervisorId() {
			return verifySupervisorId;
		}
		public void setVerifySupervisorId(int verifySupervisorId) {
			this.verifySupervisorId = verifySupervisorId;
		}
		
		
		
	}

}
