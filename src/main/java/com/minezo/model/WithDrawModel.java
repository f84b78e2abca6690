/*
 * Response whose data is a nested Withdraw holder of balances, a freeze amount, an account, a name
 * and a bank code. No values are derived; each field is read and written as it stands.
 */
package com.minezo.model;

public class WithDrawModel extends BaseResultModel{

	private Withdraw data;

	public Withdraw getData() {
		return data;
	}

	public void setData(Withdraw data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each Withdraw belongs to an enclosing WithDrawModel
	 * instance.
	 */
	public class Withdraw extends BaseJsonModel{
		
		/**
		 * The field name is spelled withDarws, and its getter and setter use the same spelling.
		 */
		private double withDarws;
		/**
		 * balanceAvailable and balanceAva are two separate fields. No code here keeps them equal,
		 * so each must be set on its own.
		 */
		private double balanceAvailable;
		private double freeze;
		private double balanceAva;
		private String account;
		private String name;
		private String bankcode;
		
		
		public String getAccount() {
			return account;
		}
		public double getBalanceAva() {
			return balanceAva;
		}
		public double getBalanceAvailable() {
			return balanceAvailable;
		}
		public String getBankcode() {
			return bankcode;
		}
		public double getFreeze() {
			return freeze;
		}
		public String getName() {
			return name;
		}
		public double getWithDarws() {
			return withDarws;
		}
		public void setAccount(String account) {
			this.account = account;
		}
		public void setBalanceAva(double balanceAva) {
			this.balanceAva = balanceAva;
		}
		public void setBalanceAvailable(double balanceAvailable) {
			this.balanceAvailable = balanceAvailable;
		}
		public void setBankcode(String bankcode) {
			this.bankcode = bankcode;
		}
		public void setFreeze(double freeze) {
			this.freeze = freeze;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setWithDarws(double withDarws) {
			this.withDarws = withDarws;
		}
		
		
		
		
		
		
	}
}
