/*
 * Static helpers for date strings, times, money, bitmaps, connectivity, store links and package
 * checks. Dates travel as "year-month-day" strings whose month is Calendar's zero-based MONTH, as
 * written by getFormatDataBanco. Every parser splits on "-" and hands that month straight back to
 * Calendar.set, so a round trip keeps the same month. The helpers hold no state, and those that
 * touch the system need a Context.
 */
package br.com.dorbetix.mycurriculumvitae.free.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Util {

	public static String setFormatDataCalendar(String data) {
		String format = "";

		// Blank or whitespace-only input gives an empty string; any other input needs three
		// numeric parts, or parseInt throws NumberFormatException.
		if (data.trim().equals("")) {
			format = "";
		} else {

			int year = Integer.parseInt(data.split("-")[0]);
			int monthOfYear = Integer.parseInt(data.split("-")[1]);
			int dayOfMonth = Integer.parseInt(data.split("-")[2]);

			Calendar calendar = Calendar.getInstance();
			// Only year, month and day are set; the time of day stays at the current clock, which
			// a date-only format does not show.
			calendar.set(year, monthOfYear, dayOfMonth);
			DateFormat df = DateFormat.getDateInstance(DateFormat.LONG,
					Locale.getDefault());
			format = df.format(calendar.getTime());
		}

		return format;
	}

	public static String setFormatDataCalendar(String data, int dateFormat) {
		String format = "";

		// Unlike the one-argument form, this check does not trim, so a string of spaces reaches
		// parseInt and throws.
		if (!data.equals("")) {
			int year = Integer.parseInt(data.split("-")[0]);
			int monthOfYear = Integer.parseInt(data.split("-")[1]);
			int dayOfMonth = Integer.parseInt(data.split("-")[2]);

			Calendar calendar = Calendar.getInstance();
			calendar.set(year, monthOfYear, dayOfMonth);
			DateFormat df = DateFormat.getDateInstance(dateFormat,
					Locale.getDefault());
			format = df.format(calendar.getTime());
		}

		return format;
	}

	public static String setFormatDataCalendarMesAno(String data) {

		int year = Integer.parseInt(data.split("-")[0]);
		int monthOfYear = Integer.parseInt(data.split("-")[1]);
		int dayOfMonth = Integer.parseInt(data.split("-")[2]);

		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		// Pattern M prints the one-based month, so a stored month of 0 comes out as 1 before the
		// slash.
		SimpleDateFormat sdf = new SimpleDateFormat("M/yyyy");

		return sdf.format(calendar.getTime());
	}

	public static String setFormatDataCalendarAno(String data) {

		int year = Integer.parseInt(data.split("-")[0]);
		// These results are discarded, but a non-numeric month or day still throws
		// NumberFormatException, so the year is returned only for a well-formed string.
		Integer.parseInt(data.split("-")[1]);
		Integer.parseInt(data.split("-")[2]);

		return year + "";
	}

	// TODO - Alterar para separa e formatar as datas conforme configuracao
	public static String getFormatDataCalendar(int year, int monthOfYear,
			int dayOfMonth) {

		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		DateFormat df = DateFormat.getDateInstance(DateFormat.LONG,
				Locale.getDefault());
		String formattedDate = df.format(calendar.getTime());

		return formattedDate;
	}

	public static String getFormatDataBanco(Calendar calendar) {
		// Calendar.MONTH is zero-based and no padding is added, so the fifth day of the first
		// month ends in "-0-5", the shape every parser here expects.
		return new StringBuilder().append(calendar.get(Calendar.YEAR))
				.append("-").append(calendar.get(Calendar.MONTH)).append("-")
				.append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
	}

	public static int getFormatCalander(String data, String tipo) {
		// "yyyy" selects the first part, "mm" the second, and any other tipo the third, which is
		// the day.
		return tipo.equals("yyyy") ? Integer.parseInt(data.split("-")[0])
				: (tipo.equals("mm") ? Integer.parseInt(data.split("-")[1])
						: Integer.parseInt(data.split("-")[2]));
	}

	public static String getFormatTime(int selectedHour, int selectedMinute) {
		return new StringBuilder().append(pad(selectedHour)).append(":")
				.append(pad(selectedMinute)).toString();
	}

	private static String pad(int c) {
		// Single digits get a leading zero: 7 gives "07" and 12 stays "12", so getFormatTime(9, 5)
		// yields "09:05".
		return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
	}

	/**
	 * 
	 * @param money
	 * @return - Retorna o valor formatado na moeda padrao
	 */
	public static String formatMoney(Double money) {

		// Uses the currency symbol and number format of the device's default locale.
		NumberFormat format = NumberFormat.getCurrencyInstance();

		return format.format(money);

	}

	/**
	 * Takes the target height before the width. The two scale factors are independent, so the
	 * aspect ratio is kept only when the sizes are proportional; for example, 200×100 to 100×50
	 * scales both by 0.5.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {

		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}

	public static BitmapDrawable getIconResorse(Context context, String url) {
		Bitmap thumbnail = BitmapFactory.decodeFile(url);
		Resources res = context.getResources();
		BitmapDrawable iconDraw = new BitmapDrawable(res, thumbnail);

		return iconDraw;
	}

	public static Bitmap getIconResorsePFD(Context context, String url) {

		Bitmap bMap = BitmapFactory.decodeFile(url);
		// The result is always 65 pixels wide by 84 high with filtering, whatever the proportions
		// of the source.
		Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, 65, 84, true);
		return bMapScaled;
	}

	/**
	 * Retorna a idade padrao
	 * 
	 * @param data
	 *            - formato: YYYY-mm-dd
	 * @return - idade completa
	 */
	public static int getAge(String data) {

		Calendar today = Calendar.getInstance();
		int atual_ano = today.get(Calendar.YEAR);
		int atual_mes = today.get(Calendar.MONTH);
		int atual_dia = today.get(Calendar.DAY_OF_MONTH);

		int niver_ano = Integer.parseInt(data.split("-")[0]);
		int niver_mes = Integer.parseInt(data.split("-")[1]);
		int niver_dia = Integer.parseInt(data.split("-")[2]);

		// Starts from the plain year difference and subtracts one if this year's birthday has not
		// arrived. For example, a difference of 10 with the same month and today's day 10 against
		// birth day 20 gives 9. The birth month is compared with Calendar.MONTH, so it must be
		// zero-based like the stored strings.
		int idade = atual_ano - niver_ano;

		if (atual_mes < niver_mes) {
			idade = idade - 1;

		} else if (atual_mes == niver_mes) {

			if (atual_dia < niver_dia) {
				idade = idade - 1;
			}

		}

		return idade;

	}

	/**
	 * @param context
	 *            - return TRUE - Connected return FALSE - Disconnected
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;

	}

	public static void avaliarApp(Context context) {
		// Opens the store listing through the market: scheme; startActivity throws
		// ActivityNotFoundException if no app handles that scheme.
		Uri uri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae.free");
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public static void comprarApp(Context context) {
		Uri uri = Uri.parse("market://details?id=br.com.dorbetix.mycurriculumvitae");
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public static void intentOpenNoticias(Context context) {
		Uri uri = Uri.parse("market://details?id=com.mms.rssnoticias");
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public static boolean openWhats(Context context) {
		boolean result = false;
		Intent waIntent = new Intent(Intent.ACTION_SEND);
		waIntent.setType("text/plain");
		String text = "Fique atualizado com as not\u00edcias do Brasil. Fa\u00e7a download do app Not\u00edcia do Brasil. https://play.google.com/store/apps/details?id=com.mms.rssnoticias";
		// Restricting the intent to one package limits the chooser to that app's share targets.
		waIntent.setPackage("com.whatsapp");
		if (waIntent != null) {
			waIntent.putExtra(Intent.EXTRA_TEXT, text);
			context.startActivity(Intent.createChooser(waIntent, "Share with"));
			result = true;
		} else {
			Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT)
					.show();
		}
		return result;
	}

	public static long diffSegundos(Date d1, Date d2) {
		long diff = d2.getTime() - d1.getTime();
		// Integer division truncates toward zero: 1999 ms gives 1, and a d2 earlier than d1 gives
		// a negative count.
		return diff / 1000;
	}

	public static boolean isAppInstalled(Context context, String uri) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			// Looks the package up by name with no flags; only NameNotFoundException marks it
			// absent, and any package found counts as installed.
			pm.getApplicationInfo(uri, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

}
