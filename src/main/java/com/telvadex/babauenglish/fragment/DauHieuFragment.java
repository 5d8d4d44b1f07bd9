/*
 * Lists six pregnancy-preparation topics and opens the one tapped, with every title and body
 * defined in this fragment. onCreateView inflates the layout. initUI then wires the six topic
 * buttons and the home and back buttons to this listener, and initData fills the twelve strings
 * that onClick later reads. A topic tap goes to the shared ad manager when full-screen ads are
 * allowed and loaded. Otherwise it calls MainActivity.openDetailDauHieu with that topic's title
 * and body and logs an analytics screen. Home and back navigate without any ad check.
 */
package com.telvadex.babauenglish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telvadex.babauenglish.MyApp;
import com.telvadex.babauenglish.R;
import com.telvadex.babauenglish.activity.AdmobManager;
import com.telvadex.babauenglish.activity.MainActivity;

@SuppressLint("NewApi")
public class DauHieuFragment extends Fragment implements View.OnClickListener {
	/**
	 * Evaluated when the fragment object is constructed, not when it is attached, so it reflects
	 * MainActivity.getInstance() at that moment; every AdmobManager lookup in onClick goes through
	 * it.
	 */
	Context ct = MainActivity.getInstance();
	private View parentView;
	private MainActivity parentActivity;
	/**
	 * Six title/body pairs matched by number: titledauhieuN goes with contentdauhieuN and with
	 * button btdauhieuN. All of them stay null until initData runs.
	 */
	private String titledauhieu1,titledauhieu2,titledauhieu3,titledauhieu4,titledauhieu5,titledauhieu6,
	 contentdauhieu1,contentdauhieu2,contentdauhieu3,contentdauhieu4,contentdauhieu5,contentdauhieu6;
	private Typeface titleFont;
	Button btdauhieu1,btdauhieu2,btdauhieu3,btdauhieu4,btdauhieu5,btdauhieu6, bthomedauhieu, btquaylaidauhieu;
	TextView tvtitledauhieu;
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater
				.inflate(R.layout.fragment_dauhieu, container, false);
		// The cast is needed because onClick calls MainActivity-only methods such as
		// openDetailDauHieu and openHome; a host of another class throws ClassCastException here.
		parentActivity = (MainActivity) getActivity();
		// initUI must follow the inflate because it reads parentView. Both initUI and initData
		// finish before the view is returned, so the strings are set before any click can reach
		// onClick.
		initUI();
		initData();
		return parentView;
	}

	private void initUI() {
		btdauhieu1 = (Button) parentView.findViewById(R.id.btdauhieu1);
		btdauhieu2 = (Button) parentView.findViewById(R.id.btdauhieu2);
		btdauhieu3 = (Button) parentView.findViewById(R.id.btdauhieu3);
		btdauhieu4 = (Button) parentView.findViewById(R.id.btdauhieu4);
		btdauhieu5 = (Button) parentView.findViewById(R.id.btdauhieu5);
		btdauhieu6 = (Button) parentView.findViewById(R.id.btdauhieu6);
		bthomedauhieu = (Button) parentView.findViewById(R.id.bthomedauhieu);
		
		// The back button is looked up like the others; it has its own case in onClick and gets no
		// special font.
		btquaylaidauhieu = (Button) parentView
				.findViewById(R.id.btquaylaidauhieu);
		btdauhieu1.setOnClickListener(this);
		btdauhieu2.setOnClickListener(this);
		btdauhieu3.setOnClickListener(this);
		btdauhieu4.setOnClickListener(this);
		btdauhieu5.setOnClickListener(this);
		btdauhieu6.setOnClickListener(this);
		bthomedauhieu.setOnClickListener(this);
		btquaylaidauhieu.setOnClickListener(this);
		// Registered as a click target, but onClick has no case for its ID, so taps on the title
		// fall to default.
		tvtitledauhieu = (TextView) parentView.findViewById(R.id.tvtitledauhieu);
		tvtitledauhieu.setOnClickListener(this);
		// Only the title gets this asset font, a different file from the one the category menu
		// uses; the topic and navigation buttons keep their default typeface.
		titleFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNLAXANH_R_0.TTF");
		tvtitledauhieu.setTypeface(titleFont);
		
	}

	/**
	 * Fills the pairs with fixed English text each time the view is created; nothing is read from
	 * storage or the network.
	 */
	private void initData() {
		titledauhieu1="Consider your mental health";
		titledauhieu2 = "Consider your money matters";
		titledauhieu3 = "Schedule a preconception visit";
		titledauhieu4="Vitamin Supplements";
		titledauhieu5="Vaccination for Pregnancy";
		titledauhieu6="Pregnancy signs";
		
		// Plain prose with no markup, unlike the later bodies, which break paragraphs with <br/>
		// tags.
		contentdauhieu1 = "Women who suffer from depression are twice as likely to have problems with fertility as women who don't, says Alice Domar, director of the Domar Center for Mind/Body Health at Boston IVF. As she points out, "
				+ "\"If someone is clinically depressed, she can barely take care of herself, much less a baby. From an evolutionary point of view, it makes sense that it's hard to get pregnant when you're depressed.\" Domar suggests that all women, "
				+ "but especially those with a personal or family history of depression, do a mental health check before they get pregnant. If you notice signs of depression, such as a loss of interest and pleasure in things that you used to enjoy, a change "
				+ "in appetite or sleep patterns, a loss of energy, or feelings of hopelessness and worthlessness, ask your practitioner for a referral to a therapist or psychiatrist for a consultation. The two most effective treatments for depression are "
				+ "psychotherapy and medication, and many patients do best with a combination of both. A psychiatrist can help you find an antidepressant that's safe to take while you're trying to conceive and during your pregnancy. You also may want to try "
				+ "stress management techniques, such as yoga and meditation, which research suggests can help depressed women conceive.";
		// Paragraphs are separated by <br/> tags, so this body only reads as intended where it is
		// rendered as HTML, for example in a WebView; shown as plain text, the tags would appear
		// literally.
		contentdauhieu2 = "According to a 2009 report from the U.S. Department of Agriculture, middle-income families will spend $286,050 to raise a child from birth through age 17.<br/>For the more immediate future, you'll want to consider the cost of pregnancy and delivery. Without insurance, "
				+ "a typical vaginal delivery can cost about $9,000 and a cesarean section about $15,000. Neonatal intensive care can cost $2,000 to $3,000 a day.<br/>If you have health insurance, give the company a call and find out what kind of prenatal coverage they offer. "
				+ "If you're lucky enough to have a choice of plans, compare coverage and providers. If you have a particular doctor or midwife in mind, find out if she's in your plan or how much it would cost to see her out of network.<br/>Find out what your deductibles are for "
				+ "prenatal visits and delivery, and ask what tests and procedures your insurance covers. If you have a high deductible, try to put a little aside now so you won't be slammed with exorbitant bills when the baby arrives. <br/>If you don’t have health insurance, "
				+ "contact your local health department to see what programs and resources are available in your area to help pregnant women and babies get the medical care and other services they need.";
		contentdauhieu3 = "You don't have to have a doctor or midwife lined up to deliver your baby yet, but call your ob-gyn, midwife, or family practice doctor now for a preconception checkup. Your practitioner will review your personal and family medical history, "
				+ "your present health, and any medications or supplements you're taking. Certain medications and supplements are unsafe during pregnancy, and some may need to be switched before you even try to conceive because they're stored in your body's fat and can linger there.<br/>"
				+ "Your practitioner will likely discuss diet, weight, exercise, and any unhealthy habits you may have (such as smoking, drinking, and taking drugs); recommend a multivitamin; make sure you're up to date on your immunizations; test you for immunity to childhood "
				+ "diseases such as chicken pox and rubella; and answer any questions you have. In addition, you may be referred to a specialist if you have certain medical conditions, such as asthma, diabetes, or high blood pressure, that need to be controlled before you get pregnant.<br/>"
				+ "If it's been at least a year since you had a checkup, you can also expect to have a pelvic exam and a Pap smear, and to be tested for sexually transmitted diseases if you're at risk.";
		contentdauhieu4 = "You're not eating for two yet, but you should start making nutritious food choices now so your body will be stocked up with the nutrients you need for a healthy pregnancy.<br/>"
				+ "Try to get at least 2 cups of fruit and 2 1/2 cups of vegetables every day, as well as plenty of whole grains and foods that are high in calcium – like milk, calcium-fortified orange juice, "
				+ "and yogurt. Eat a variety of protein sources, such as beans, nuts, seeds, soy products, poultry, and meats.<br/>Taking a folic acid supplement is crucial. By taking 400 micrograms (mcg) of folic acid a day for at least one month before you conceive and "
				+ "during your first trimester, you can cut your chances of having a baby with neural-tube defects such as spina bifida by 50 to 70 percent, according to the Centers for Disease Control and Prevention (CDC). Taking folic acid helps prevent some other birth "
				+ "defects as well.<br/>Also check to make sure that your multivitamin doesn't contain more than the recommended daily allowance of 770 mcg RAE (2,565 IU) of vitamin A, unless most of it's in a form called beta-carotene."
				+ " Getting too much of a different kind of vitamin A can cause birth defects.";
		// Double <br/><br/> tags leave a blank line between paragraphs and around the two heading
		// lines inside the text.
		contentdauhieu5 = "Vaccines not recommended during pregnancy<br/><br/>"
				+ "Theoretically, the MMR vaccine could lead to a rubella (German measles) infection in a pregnant woman, but studies to date show the real risk to be nonexistent.<br/><br/>"
				+ "Coming down with rubella (German measles) during pregnancy is known to cause mental retardation, deafness, eye problems, and heart defects in babies. But many women have received the MMR vaccine while pregnant and delivered healthy babies. "
				+ "If you got the MMR in the early weeks of your pregnancy before you knew you were carrying a child, keep in mind that the risk for birth defects is purely theoretical and has never been found to be real.<br/><br/>"
				+ "The measles and mumps parts of the MMR vaccine are also live, attenuated viruses. While some studies have shown that the infections can raise the risk of birth defects, this has not been proven. "
				+ "There's also some concern about a possible link between these infections and miscarriage. Again, the risk of contracting either measles or mumps from a vaccine is theoretical.<br/><br/>"
				+ "The chicken pox vaccine is also made from live, attenuated virus so it's best to avoid it during pregnancy. However, contracting chicken pox now can itself be dangerous for your baby. "
				+ "If you've never had the illness, see our article for steps to take to protect you and your baby.<br/><br/>"
				+ "Vaccines recommended during pregnancy<br/><br/>"
				+ "Two vaccines are specifically recommended for pregnant women: the flu (influenza) vaccine, which should be given during the first or second trimester of pregnancy; "
				+ "and the Tdap (tetanus-diphtheria-acellular pertussis) vaccine, given when you're 27 to 36 weeks pregnant to guard against whooping cough (aka pertussis). Both have excellent safety records.<br/><br/>"
				+ "The flu vaccine is recommended because pregnant women are seven times more likely to come down with a severe and even fatal case of the flu than women of the same age who aren't pregnant.<br/><br/>"
				+ "The Tdap vaccine vaccine is recommended during pregnancy – even if you've had the shot before pregnancy. If you get the shot between 27 and 36 weeks of pregnancy, "
				+ "your body produces pertussis antibodies that you can pass on through the placenta to your unborn child.<br/><br/>"
				+ "Antibodies from moms save babies who are too young to get the vaccine. Every year in the United States, between 20 and 30 babies die from whooping cough, "
				+ "almost all of them younger than 2 months – the age at which babies receive their first Tdap shot.";
		// Each symptom line starts with a period and ends with <br/>, except the last, so no break
		// trails after the final item.
		contentdauhieu6 = ". Shortness of Breath<br/>"
				+ ". Sore Breasts<br/>"
				+ ". Nausea<br/>"
				+ ". Frequent Urination<br/>"
				+ ". Headaches<br/>"
				+ ". Backaches<br/>"
				+ ". Cravings or Food Aversions<br/>"
				+ ". Elevated Basal Body Temperature<br/>"
				+ ". Missed Periods<br/>"
				+ ". Dizziness or Fainting";
	
	}

	@Override
	public void onClick(View v) {
		// Every topic case has the same shape: the ad check, then either the ad manager call or
		// openDetailDauHieu followed by an analytics event named "Preparation and Signs-" plus the
		// topic title.
		switch (v.getId()) {
		// Back goes through the activity's own back handling, with no ad check.
		case R.id.btquaylaidauhieu:
			parentActivity.onBackPressed();
			break;
			
		case R.id.btdauhieu1:
			// The short-circuit && means adFull.isLoaded() is only called when allowShowQCFull is
			// true. When both hold, the ad manager receives 1, this topic's title and body, and 0.
			// That is the same pair the direct path would pass to openDetailDauHieu, and this
			// fragment then neither navigates nor logs analytics itself.
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
				AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(1,titledauhieu1,contentdauhieu1,0);
			} else{
			parentActivity.openDetailDauHieu(titledauhieu1, contentdauhieu1);
			// Sent only on the direct path; a tap that goes to the ad manager records no screen
			// event here.
			MyApp.sendAnalyticScreen("Preparation and Signs-Consider your mental health");
			}
			break;			
		// Same pattern as the first topic using the second pair; only the strings and the
		// analytics label differ.
		case R.id.btdauhieu2:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
				AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(1,titledauhieu2,contentdauhieu2,0);
			} else{
				parentActivity.openDetailDauHieu(titledauhieu2, contentdauhieu2);
				MyApp.sendAnalyticScreen("Preparation and Signs-Consider your money matters");
			}
			break;	
			
		// The third pair is handled identically; the first and last arguments to the ad manager
		// stay 1 and 0 for every topic in this fragment.
		case R.id.btdauhieu3:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
				AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(1,titledauhieu3,contentdauhieu3,0);
			} else{
			parentActivity.openDetailDauHieu(titledauhieu3, contentdauhieu3);
			MyApp.sendAnalyticScreen("Preparation and Signs-Schedule a preconception visit");
			}
			break;	
			
		case R.id.btdauhieu4:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
				AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(1,titledauhieu4,contentdauhieu4,0);
			} else{
				parentActivity.openDetailDauHieu(titledauhieu4, contentdauhieu4);
				MyApp.sendAnalyticScreen("Preparation and Signs-Vitamin Supplements");
			}
			break;	
			
		// The analytics label repeats the title as a literal instead of reading titledauhieu5, so
		// renaming a topic means changing both places by hand.
		case R.id.btdauhieu5:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
				AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(1,titledauhieu5,contentdauhieu5,0);
			} else{
				parentActivity.openDetailDauHieu(titledauhieu5, contentdauhieu5);
				MyApp.sendAnalyticScreen("Preparation and Signs-Vaccination for Pregnancy");
			}
			break;	
			
		// The last topic's body is the bullet-style list built in initData.
		case R.id.btdauhieu6:
			if (AdmobManager.getInstance(ct).allowShowQCFull
					&& AdmobManager.getInstance(ct).adFull.isLoaded()) {
				AdmobManager.getInstance(ct).showQuangCaoFull_Option_1(1,titledauhieu6,contentdauhieu6,0);
			} else{
				parentActivity.openDetailDauHieu(titledauhieu6, contentdauhieu6);
				MyApp.sendAnalyticScreen("Preparation and Signs-Pregnancy signs");
			}
			break;
		
		// Goes straight to the home screen with no ad check, unlike the topic buttons.
		case R.id.bthomedauhieu:
			 parentActivity.openHome();
			break;	
			
		
		// Reached by the title view and by any ID not listed above.
		default:
			break;
		}

	}
}
