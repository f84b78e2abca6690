/*
 * Result envelope carrying a list of available bonuses; each AvailBonusItem has an amount, an end
 * time, ext, id, a status string and a select flag. The four-argument constructor fills code, type
 * and page through BaseResultModel, while the list-only constructor leaves them at their defaults.
 */
package com.minezo.model;

import java.util.List;

public class AvailBonusModel extends BaseResultModel {
	private List<AvailBonusItem> data;

	public AvailBonusModel(int code, int type, PageModel page,
			List<AvailBonusItem> data) {
		super(code, type, page);
		this.data = data;
	}

	public AvailBonusModel(List<AvailBonusItem> data) {
		super();
		this.data = data;
	}

	public List<AvailBonusItem> getData() {
		return data;
	}

	public void setData(List<AvailBonusItem> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so building one by hand needs an enclosing instance, as in model.new
	 * AvailBonusItem(10.0, end).
	 */
	public class AvailBonusItem extends BaseJsonModel {
		private double amount;
		private String endTime;
		private String ext;
		private String id;
		/**
		 * The constructor does not assign select, so it starts false until setSelect is called.
		 */
		private boolean select;
		private String status;

		public AvailBonusItem(double amount, String endTime) {
			this.amount = amount;
			this.endTime = endTime;
		}

		public double getAmount() {
			return amount;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getExt() {
			return ext;
		}

		public String getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public boolean isSelect() {
			return select;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setExt(String ext) {
			this.ext = ext;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setSelect(boolean select) {
			this.select = select;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
