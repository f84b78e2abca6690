/*
 * Builds signed API request URLs and sends HTTP requests to the backend, choosing the release or
 * debug server by the YSLog debug flag. getPostUrl puts together the server base, method name,
 * timestamp, stored token and an MD5 sign. sendPostData opens a connection to that URL, writes a
 * model's text as the body and returns the response text. The class also holds API method names
 * and web links used across the app; the links are fixed once, when the class is initialized.
 */
package com.minezo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.minezo.model.BaseJsonModel;
import com.minezo.model.UrlGetModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpUtil {
	
	//设置 baijindai.server（如 http://127.0.0.1:8080/）时，以它代替调试服务器并打开调试模式
	private static final String localServer = System.getProperty("baijindai.server");
	static {
		if (localServer != null) YSLog.setDebug(true);
	}
	private static final String releaseServer = "https://www.finance-app.example/api?";
	private static final String debugServer = localServer != null ? localServer + "api?" : "https://dev.finance-app.example/api?";
	public static final String releaseUrlServer = "https://www.finance-app.example/";
	public static final String debugUrlServer = localServer != null ? localServer : "https://dev.finance-app.example/";
	
	/**
	 * Evaluated once at class initialization, so a later YSLog.setDebug call does not change this
	 * URL or the link constants below; getResourceUrl itself reads the flag on every call.
	 */
	public static final String uploadURLServer = getResourceUrl()+"/fs/service/upload";
	
	/**
	 * Each dotted name here can be passed as the method argument of sendPostData or getPostUrl,
	 * where it goes into the URL and into the signed string.
	 */
	public static final String TMPProtocol="current.indexNew";

	//设置交易密码
	public static final String SetPayPwdProtocol="account.setPayPwd";
	
	//设置登陆密码
	public static final String SetPwdProtocol="account.setPwd";
	
	//找回密码
	public static final String FindPwdProtocol="account.setPwdByPhone";
	
	//内置密码发送的短信
	public static final String FindPwdSMSProtocol="account.smsToNewUpdateMobile";
	
	//客户端版本
	public static final String VersionProtocol="app.version";
	//私信获取
	public static final String MsgCenterProtocol="app.jgList";
	
	//===============================================
	
	//发送原有邮箱
	public static final String SendEmailProtocol="account.email";
	
	//绑定新手机
	public static final String BindNewPhoneProtocol="account.updateBindPhone";
	
	//原有邮箱
	public static final String SendOldMailProtocol="account.sendEmail";
	
	//新邮箱
	public static final String SetEmailProtocol="account.setEmail";
	
	//找回手机的验证码的密码
	public static final String CheckOldSMSProtocol="account.checkSmsUpdate";
	
	//发送红包给好友
	public static final String SendFriendProtocol="red.sendFriend";
	
	///红包查询
	public static final String BonusProtocol="red.redRecord";
	//==================================
    
	//新生成原有账户的新SMS
	public static final String NewSMSProtocol="account.smsToNew";
	
	//校验新生成原有账户的新SMS
	public static final String CheckNewSMSProtocol="account.checkSms";
	
	//注册获得已存在账户的Token
	public static final String RegisteTokenProtocol="token.register";
	
	//已存在账户注册
	public static final String RegisteProtocol="account.register";

	//签到
	public static final String SignInProtocol="account.signIn";
	
	public static final String SetGesturePwdProtocol="account.setGesturePwd";
	
	
	//自动登录
	public static final String LoginAuto="token.auth";
	
	//账户资金明细&&总资产&&待收明细
	public static final String TransDtlProtocol="accountnew.renderUserDetails";
    
	
	//===========================================
	
	
	//账户信息查询
	public static final String AccountInfoProtocol="account.info";
		
	//已加入的理财
	public static final String MainPageProtocol="bid.listNew";
	
	//投资回报计划
	public static final String RepaymentPlanProtocol="bid.repaymentPlan";
	
	//我的投资全部投资全部发送
	public static final String InvestAllCheckProtocol="bid.allInvests";
	
	//我的投资全部投资全部校验
	public static final String InvestAllProtocol="bid.allInvestconfirm";
	

	
	
	//投资改变费率
	public static final String AddRatesSelProtocol="bid.addInterests";
	
	
	//投资红包设置
	public static final String RedListProtocol="bid.redList";
	
	
	//自动投标设置
	public static final String AutoInvestSetPageProtocol="bid.setAutoPager";
	
	//保理设置界面2
	public static final String AutoInvestBidsProtocol="bid.bidsType";
	
	//保理设置界面3
	public static final String AutoInvestLoanProtocol="bid.loanType";
	
	//保理设置限额
	public static final String AutoInvestSaveProtocol="bid.saveAutoInvest";
	
	//我的投资自投记录查询
	public static final String AutoInvestHisProtocol="bid.autoInvestRecord";
	
	//自动投标点击去循环投资借款标链接
	public static final String AutoInvestProtocol="bid.autoInvest";
	
	
	//===========================================================
	
	public static final String PayProtocol="user.recharge";
    public static final String PayCheckProtocol="accountnew.rechargeCheck";
 
    public static final String WithDrawpurchaseProtocol="accountnew.withDraw";
    
    //借款标项目信息查询
    public static final String ProjectInfoProtocol="bid.intro";
    public static final String BitInvestProtocol="bid.invest";
    public static final String BidInfoProtocol="bid.info";
    public static final String BidListProtocol="bid.list";
    
    //满标标投资记录
    public static final String BidInvestHistoryProtocol="bid.investHistory";
    
    public static final String MPMerchatProtocol="token.userInfo";
    
    
    //提现
    public static final String DoWithDrawProtocol="accountnew.doWithDraw";
    
  //token退出验证
    public static final String ExitProtocol="token.exit";
    
    //身份认证
    public static final String AuthenProtocol="accountnew.rzCard";
    public static final String AuthenStatusProtocol="accountnew.rzPage";
    
    
    //意见反馈
    public static final String FeedBackProtocol="app.feedback";
    
    //带推广的奖励明细
    public static final String PromDtlProtocol="accountnew.cpsDetailToUser";
    
    //带推广理财宝,应邀注册
    public static final String PromotionProtocol="accountnew.cps";
    public static final String InviteHistoryProtocol="account.inviteHistory";
    
    
    
    //支付密码的手机转账记录
    public static final String ValueLogDealMsgProtocol="account.checkSmsLT";
    public static final String ValueOldMailProtocol="account.setOldEmail";
    
    public static final String ValuePhoneByCardIDProtocol="account.updatePhoneByBankCard";
    
    
    //修改头像
    public static final String HeadPicProtocol="accountnew.imageUpdate";
    
    //获取银行卡信息
    public static final String ICCardInfoProtocol="accountnew.bankInfo";
    
    
    //更换银行卡
    public static final String ChangeBranchProtocol="accountnew.updateBank";
    
    //支行列表
    public static final String SubBankListProtocol="account.subBankList";
    
    ///资金状态
    public static final String FundStatusProtocol="accountnew.money";
    
    ///补签到
    public static final String ResignProtocol="account.retroactive";
    
    ///领取签到红包
    public static final String RecCalendarProtocol="account.recCalender";
    
    //投资的转让
    public static final String RenewProtocol="accountnew.sendtransferAward";
    public static final String RenewListProtocol="accountnew.showAward";
  
    //===========现金宝和理财宝=================
    
    //理财宝查询
    public static final String TreasureOpenProtocol="current.open";
   
    //现金宝确认投资页面
    public static final String TreasureInvestProtocol="bid.investConfirm";
    
    //现金宝发送页面
    public static final String TreasureInvestCheckProtocol="bid.investBefore";
   
    //现金宝加息页面
    public static final String TreasureInvestBonusProtocol="bid.newRedList";
    
    //购买红包查询
    public static final String BuyBonusListProtocol="red.buyRedBefore";
    
    //购买红包发送
    public static final String BuyBonusProtocol="red.buyRed";
    
    //我的债权转让
    public static final String MyDebtProtocol="accountnew.myTransfer";
    public static final String DebtChListProtocol="account.getCanTransCreditList";
    public static final String DebtChDoProtocol="account.submitCreditTrans";
    public static final String DebtChCancleProtocol="account.cancleTransFer";
    
    //===========================上线的url=============================
    //新用户注册
    public static final String SMSProtocol="account.sms";
    //自接广告栏
    public static final String BannerProtocol="user.adver";
    
    //===========================加息模块============================
    //封装的后台
    public static final String FreshbidProtocol="bid.newActivity";
   
    
    //===========================顾微信号=============================
    public static final String WeiXin="http://weixin.qq.com/r/PLACEHOLDER";
    
    //===========================分享链接=============================
    public static final String ImageUrl=getResourceUrl()+"upload";
    public static final String ShareUrl=getResourceUrl()+"mobile/bid/show/";
    public static final String InviteUrl=getResourceUrl()+"mobile/passport/register?un=";
    public static final String TreasureDtlUrl=getResourceUrl()+"mobile/current/detail?flag=1&";
    public static final String ReferralLink=getResourceUrl()+"passport/register?un=";
    public static final String HelpCenterLink=getResourceUrl()+"mobile/activity/bzzxlist";
    public static final String PubProblemLink=getResourceUrl()+"mobile/activity/cjwt";
    public static final String TreasureInLink=getResourceUrl()+"app/link/curRecharge?flag=1";
    public static final String TreasureOutLink=getResourceUrl()+"app/link/currentout?flag=1";
    public static final String NewBidsLink=getResourceUrl()+"/mobile/activity/newzqdesc?flag=1";
    public static final String FineBidsLink=getResourceUrl()+"app/link/finebids";
    public static final String SessionBidsLink=getResourceUrl()+"app/link/sessionbids";
    public static final String YZCBidsLink=getResourceUrl()+"app/link/yzcbids";
    public static final String TreasureLink=getResourceUrl()+"app/link/bjbao";
    
    //============================跑马灯和大转盘===========================
    public static final String WheelBonusLink=getResourceUrl()+"mobile/activity/lotteryApp";
    public static final String WheelBonusRuleLink=getResourceUrl()+"mobile/activity/lotterydescApp";
    
    
    /**
     * The result is the chosen server base followed by whatever UrlGetModel.toString renders from
     * the method, timestamp, token and sign. The timestamp and sign change on every call, so a URL
     * should be built for each request.
     */
    public static String getPostUrl(Context context,String method){
		StringBuilder sb=new StringBuilder();
		if(YSLog.isDebug()){			
			sb.append(debugServer);
		}else{
			sb.append(releaseServer);
		}
		UrlGetModel urlGetModel = new UrlGetModel();
		urlGetModel.setMethod(method);
		//设定URL中的时间戳
		String timeStamp = new Date().getTime()/1000+"";
		urlGetModel.setTimestamp(timeStamp);
		//设定URL中的token
		SharedPreferences sharedPreferences = context.getSharedPreferences("NetConfig", Context.MODE_APPEND);
		// Token and PublicKey default to "" when they are not stored, and a URL is still built and
		// signed with the empty values.
		String token = sharedPreferences.getString("Token", "");
		String publicKey = sharedPreferences.getString("PublicKey", "");
        urlGetModel.setToken(token);
        //通过MD5进行加密获取的sign
		String sign = Digests.md5(urlGetModel.getMethod()+urlGetModel.getToken()+urlGetModel.getTimestamp()+publicKey);
		urlGetModel.setSign(sign);
		sb.append(urlGetModel.toString());
		return sb.toString();
	}
    
    /**
     * Reads the debug flag on each call, unlike the constants that were computed from it at class
     * initialization.
     */
    public static String getResourceUrl(){
    	if(YSLog.isDebug()){			
			return debugUrlServer;
		}else{
			return releaseUrlServer;
		}
    }
	
	/**
	 * Builds a fresh signed URL, sends the request and reads the body line by line. It returns the
	 * text for status 200, and null for any other status or for an empty result. Network and TLS
	 * errors are thrown to the caller, and the connection is disconnected on every path.
	 */
	public static String sendPostData(Context context,String method,BaseJsonModel bjm,String httpMethodName) throws IOException, KeyManagementException, NoSuchAlgorithmException{
		//通过URLGetModel获取完整的url。
		URL postUrl = new URL(getPostUrl(context,method));
		//打开完整的url
		HttpURLConnection httpURLConnection;
		// In release mode a new TLS context is made on each call, using the default key managers,
		// trust managers and randomness. Its socket factory, wrapped in NoSSLv3SocketFactory, is
		// set as the process-wide default for every HttpsURLConnection opened afterwards. The cast
		// works because releaseServer is an https URL.
		if(!YSLog.isDebug()){
			SSLContext sslcontext = SSLContext.getInstance("TLS");
			sslcontext.init(null, null, null);
			HttpsURLConnection.setDefaultSSLSocketFactory(new NoSSLv3SocketFactory(sslcontext.getSocketFactory()));
			httpURLConnection = (HttpsURLConnection) postUrl.openConnection();
		}else{
			// The plain cast here accepts both http and https URLs, so a local debug server may
			// use either scheme.
			httpURLConnection = (HttpURLConnection) postUrl.openConnection();
		}
		
		//传递method
		httpURLConnection.setRequestMethod(httpMethodName);
		//每次数据提交90秒超时
		httpURLConnection.setConnectTimeout(90000);
		// Connect and read timeouts are each 90000 ms, so a stalled server can block the calling
		// thread for up to about 90 seconds per phase.
		httpURLConnection.setReadTimeout(90000);
		//允许读取响应
		httpURLConnection.setDoInput(true);
		//使用post
		httpURLConnection.setDoOutput(true);
		//设置不使用缓存
		httpURLConnection.setUseCaches(false);
		//设置表单提交的格式
		httpURLConnection.setRequestProperty("Content-type","text/html");
		//编码
		httpURLConnection.setRequestProperty("Charset", "UTF-8");
		// The finally block disconnects on every path, including exceptions thrown by connect,
		// write, getResponseCode or reading.
		try {
			//建立实际的连接
			httpURLConnection.connect();
			//写入请求体
			OutputStream outputStream = httpURLConnection.getOutputStream();
			try {
				// A null model sends an empty body, but the request is still written and flushed.
				if(bjm!=null){
					outputStream.write(bjm.toString().getBytes("UTF-8"));
				}
				outputStream.flush();
			} finally {
				outputStream.close();
			}
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			StringBuffer stringBuffer=new StringBuffer();
			//处理服务器的响应结果
			if(httpURLConnection.getResponseCode()==200){
				InputStream inputStream = httpURLConnection.getInputStream();
				BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
				try {
					String inputLine=null;
					while ((inputLine=bufferedReader.readLine())!=null) {
						stringBuffer.append(inputLine);
					}
				} finally {
					bufferedReader.close();
				}
			}
			String sb = stringBuffer.toString();
			// Returns null instead of the text when StringUtils.isNull reports true for it, so
			// callers must treat null as a failed or empty reply.
			return StringUtils.isNull(sb)?null:sb;
		} finally {
			httpURLConnection.disconnect();
		}
	}
	
}
