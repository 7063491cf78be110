/*
 * Checks the ordered set of trusted signatures: the app's own signers come first, then two fixed
 * certificates, and a duplicate is kept only at its first position. The helper swaps a shadow
 * SigningInfo into the package info the app helper provides, then copies the set into a list.
 * Comparing that list shows the set's iteration order.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import core.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustedSignaturesTest {
    private static List<Signature> trustedWithOwnSigners(Signature... own) {
        PackageInfo info = (PackageInfo) AppHelper.packageInfo.getValue();
        SigningInfo signingInfo = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(own);
        info.signingInfo = signingInfo;
        // The set is copied into a list so its iteration order can be compared.
        return new ArrayList<>((Set<Signature>) TrustedSignatures.INSTANCE.invoke());
    }

    @Test
    public void ownSignersComeFirstThenTheTwoFixedCertificates() {
        // The app handle is set before the helper reads the package info through the app helper.
        AppHelper.app = RuntimeEnvironment.getApplication();
        Signature own = new Signature(new byte[] {1, 2, 3});
        List<Signature> trusted = trustedWithOwnSigners(own);
        // One own signer plus the two fixed certificates gives 3.
        assertEquals(3, trusted.size());
        assertEquals(own, trusted.get(0));
        // The fixed certificates are X.509 DER: a SEQUENCE with a two-byte length.
        for (Signature fixed : trusted.subList(1, 3)) {
            byte[] der = fixed.toByteArray();
            assertEquals(0x30, der[0] & 0xff);
            // The header is 4 bytes: tag, length-form byte and two length bytes. So if bytes 2 and
            // 3 were 0x03 and 0x10, the body would be 784 bytes and the array 788.
            assertEquals(der.length, 4 + ((der[2] & 0xff) << 8 | der[3] & 0xff));
        }

        // An own signer equal to a fixed certificate is listed once, in the own place.
        Signature fixed = trusted.get(2);
        List<Signature> again = trustedWithOwnSigners(fixed, own);
        // The fixed certificate passed as an own signer stays first, and the remaining fixed one
        // follows the other own signer.
        assertEquals(List.of(fixed, own, trusted.get(1)), again);
    }
}
