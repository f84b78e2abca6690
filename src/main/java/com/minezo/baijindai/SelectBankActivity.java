/*
 * Lists the banks loaded from BankDao, sorted by the first two characters of their bank code, and
 * returns the tapped bank to the caller. initViews must find the list view before initListeners
 * loads and sorts the shared lists field, builds the adapter over it and installs the click
 * handler. The result is a new Bank holding the name and the code without its first two
 * characters, put under SelectBankExtra with result code 103.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.minezo.adapter.SelectBankAdapter;
import com.minezo.database.Bank;
import com.minezo.database.BankDao;
import com.minezo.util.YSLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class SelectBankActivity extends BaseActivity {
	private ListView listView;
	private SelectBankAdapter bankAdapter;
	List<Bank> lists;

	@Override
	protected void initListeners() {
		super.initListeners();
		if (lists == null) {
			BankDao bankDao = BaseApplication.sharedBankDao();
			if (bankDao != null) {
				lists = bankDao.loadAll();
			}
			// Falls back to an empty list when the DAO is missing or returns null, so the later
			// sorting and size checks still have a list to work on.
			if (lists == null) {
				lists = new LinkedList<>();
			}
		}
		if (bankAdapter == null) {
			// 排序
			Comparator<Bank> comparator = new Comparator<Bank>() {
				@Override
				public int compare(Bank lhs, Bank rhs) {
					int value = -1;
					try {
						// Only the two-character prefixes are compared, e.g. "0312" against "0105"
						// compares "03" with "01".
						value = lhs.getBankcode().substring(0, 2)
								.compareTo(rhs.getBankcode().substring(0, 2));
					} catch (Exception e) {
					}
					return value;
				}
			};
			Collections.sort(lists, comparator);
			bankAdapter = new SelectBankAdapter(lists, this);
		}
		listView.setAdapter(bankAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (lists != null && lists.size() > position) {
					Intent intent = new Intent();
					Bank selBank = new Bank();
					// The first two characters are used for sorting here and are stripped from the
					// returned code, e.g. "0312345" is returned as "12345".
					selBank.setBankcode(lists.get(position).getBankcode()
							.substring(2));
					selBank.setBankname(lists.get(position).getBankname());
					intent.putExtra("SelectBankExtra", selBank);
					setResult(103, intent);
					finish();
				}
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.lv_banks);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sel_bank);
		try {
			initViews();
			initListeners();
			initTitle("选择银行");
			initBackNaviBtn();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
}
