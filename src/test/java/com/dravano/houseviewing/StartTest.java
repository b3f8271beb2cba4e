/*
 * Taps each role button on one launcher screen and expects the landlord login and then the agent
 * login screen to be started.
 */
package com.dravano.houseviewing;

import com.dravano.houseviewing.agent.authentication.AgLoginActivity;
import com.dravano.houseviewing.landlord.authentication.LoginActivity;

import org.junit.Test;

public class StartTest extends JobTest {
    @Test
    public void launcherOffersBothRoles() {
        ChooseActivity choose = launch();
        click(choose, R.id.btnLandlord);
        next(choose, LoginActivity.class);
        click(choose, R.id.btnAgent);
        next(choose, AgLoginActivity.class);
    }
}
