package hr.obnorix.barapp.model.database.utils;

import java.math.BigDecimal;

/**
 * Klasa se koristi za analizu EAN kodova. Ako se radi o EAN kodu za vagu,
 * od njega se treba odrezati plu kako bi se dobio ostatak koda tj. kolicina.
 *
 */

public final class EanWeightCode
{
	// Sprjecava instanciranje
	private EanWeightCode() {}

	/**
	 * Metoda koja iz koda dohvaca pocetnu oznaku koda
	 *
	 * @param code - kod koji se analizira
	 * @return String koji se sastoji od dvije znamenke i predstavlja oznaku pocetka koda
	 */

	public static String extractStartMarkerFromCode(String code)
	{
		// The marker is the first two characters taken as text. A code shorter than two characters
		// throws StringIndexOutOfBoundsException.
		return code.substring(0,2);
	}

	/**
	 * Metoda za dohvacanje plu-a iz tesktualnog zapisa koda.
	 * @param code - kod koji se analizira
	 * @param pluParameters - pravila po kojima je kod sastavljen ("ZP,ZZ,FF,UM")
	 * 								ZP - pozicija prve znamenke plu-a (pocevsi od 1)
	 * 								ZZ - pozicija zadnje znamenke plu-a
	 * 								FF - ukoliko je postavljeno na DA, iz dobivenog plu-a micu se
	 * 								     vodece nule
	 *	 							UM - definira nacin na koji je dobivena kolicina za kod
	 * @return String - plu, ili null ako pravila nemaju cetiri dijela
	 */

	public static String getPluForCodeWithRules (String code, String pluParameters)
	{
		String [] params = pluParameters.split(",");
		String plu = null;
		// Any other number of parts returns null. String.split drops trailing empty parts, so
		// "3,7,DA," has only three parts.
		if (params.length == 4)
		{
			// ZP counts from 1, so it is shifted to a 0-based start. ZZ is used unshifted as the
			// exclusive end. For "3,7,DA,KOL" this takes substring(2, 7), the five characters at
			// positions 3 to 7.
			int indexStart = Integer.valueOf(params[0])-1;
			int indexEnd =  Integer.valueOf(params[1]);
			boolean removeNull = params[2].equals("DA");
			plu = code.substring(indexStart,indexEnd);
			if (removeNull)
			{
				// Only leading zeros are removed; zeros inside or at the end of the plu stay.
				while (!plu.isEmpty() && plu.charAt(0) == '0')
				{
					plu = plu.substring(1);
				}
			}
		}
		return plu;
	}

	/**
	 * Metoda koja prma tekstualni zapis koda iz kojeg dohvaca kolicinu.
	 * @param code - tekstualni zapis koda
	 * @param pluParameters - pravila po kojima je kod sastavljen ("ZP,ZZ,FF,UM")
	 * 								ZP - pozicija prve znamenke plu-a (pocevsi od 1)
	 * 								ZZ - pozicija zadnje znamenke plu-a
	 * 								FF - ukoliko je postavljeno na DA, iz dobivenog plu-a micu se
	 * 								     vodece nule
	 *	 							UM - ako je KOL, kolicina se cita iz koda
	 * @return BigDecimal - dobivena kolicina iz koda, inace 1
	 */

	public static BigDecimal getQuantityForCode (String code, String pluParameters)
	{
		String [] params = pluParameters.split(",");
		if (params.length == 4 && params[3].equals("KOL"))
		{
			// These positions are fixed and do not follow ZP and ZZ: characters 8-9 are the whole
			// part and 10-12 are three decimals. For "2012345012507" this gives "01" + "." +
			// "250", i.e. 1.250.
			String prviDio = code.substring(7, 9);
			String drugiDio = code.substring(9, 12);

			return new BigDecimal(prviDio + "." + drugiDio);
		}
		return BigDecimal.ONE;
	}

	/**
	 * Provjerava se da li tekstualni zapis koda koji dobivamo na ulazu, predstavlja EAN kod
	 * za vagu.
	 * @param code - zapis EAN koda
	 * @return boolean true ako se radi o EAN kodu za vagu, false ako nije
	 */

	public static boolean isEanWeight (String code)
	{
		// Length is checked first, so the substring calls after it cannot go out of range.
		if (code.length() == 13
				&& code.substring(0,1).equals("2")
				&& code.substring(12, 13).equals(findControlNumber(code.substring(0, 12))))
			return true;
		else return false;
	}

	/**
	 * Metoda zaduzena za pronalazak kontrolne znamenke
	 * @param code - kod koji se analizira
	 * @return String - kontrolna znamenka
	 */

	private static String findControlNumber (String code)
	{
		int sum = 0;
		char [] ch = code.toCharArray();

		// Reads exactly 12 digits. Digits at even indexes weigh 1 and digits at odd indexes weigh
		// 3.
		for (int i = 0; i < 12; i+=2)
		{
			sum += Character.getNumericValue(ch[i]);
			sum += (Character.getNumericValue(ch[i+1])*3);
		}
		sum = 10 - (sum % 10);
		// Turns a remainder of 0 into check digit 0 instead of 10. Sum 57 gives 10 - 7 = 3; sum 60
		// gives 10 - 0 = 10, then 0.
		sum %= 10;
		return String.valueOf(sum);
	}
}
