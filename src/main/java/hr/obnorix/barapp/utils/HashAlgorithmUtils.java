package hr.obnorix.barapp.utils;

import hr.obnorix.barapp.exceptions.BarAppException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashAlgorithmUtils {
	private HashAlgorithmUtils() {
	}

	/**
	 * @param plainTextPassword
	 * @return Lozinku transformiranu u md5 hex format.
	 * @throws BarAppException, ukoliko dođe do greške prilikom transformacije
	 */
	public static String toMD5(final String plainTextPassword) throws BarAppException {
		try {
			MessageDigest m = MessageDigest.getInstance("MD5");
			m.update(plainTextPassword.getBytes());
			byte[] digest = m.digest();
			return bytesToHex(digest);
		} catch (NoSuchAlgorithmException e) {
			throw new BarAppException(e);
		}
	}

	/**
	 * @param plainTextPassword
	 * @param saltInHex
	 * @return Lozinku transformiranu u SHA-1 + sol u hex format kao što koristi Oracle 11g.
	 * @throws BarAppException, ukoliko dođe do greške prilikom transformacije
	 */
	public static String toOracle11g(final String plainTextPassword, final String saltInHex) throws BarAppException {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] saltBytes = hexStringToByteArray(saltInHex);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byteArrayOutputStream.write(plainTextPassword.getBytes());
			byteArrayOutputStream.write(saltBytes);
			md.update(byteArrayOutputStream.toByteArray());
			return "S:" + bytesToHex(md.digest()) + saltInHex;
		} catch (NoSuchAlgorithmException | IOException ex) {
			throw new BarAppException(ex);
		}
	}

	private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

	public static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_ARRAY[v >>> 4];
			hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
		}
		return new String(hexChars);
	}

	public static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}
}
