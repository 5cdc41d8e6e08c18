/*
 * Checks game rules on objects built from LoadImage's images. The tests cover how Bow turns a drag
 * point into a force and an angle, where BallAnimation places its sprite, which ring number Board
 * gives for a height, and the angles Points computes from its sine search.
 */
package com.norbezo.shiva.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.PointF;

import org.junit.Test;

/** The rules under the game: the bow's stretch and aim, the board's rings, the points' angles. */
public class RulesTest extends GameTestBase {

    @Test
    public void rotateAndStretchClampsTheStretchForceAndAngle() {
        Bow bow = new Bow(new PointF(200, 500), LoadImage.bowImage);
        // (100, 600) lies about 141 from the bow's point, so the stretch is cut to 70 and the
        // force reads 70 - 29 = 41; the aim is 315 degrees.
        bow.rotateAndStretch(100, 600);
        assertEquals("a long drag stretches 70 at most", 41, bow.getForce(), 0.001f);
        assertEquals(7 * Math.PI / 4, bow.getAngle(), 0.001);
        // handSptCount is static, so its value is shared by every Bow and carries between tests.
        assertEquals(5, Bow.handSptCount);

        // (190, 505) lies only about 11 from (200, 500), so the stretch is raised to 39, giving a
        // force of 39 - 29 = 10.
        bow.rotateAndStretch(190, 505);
        assertEquals("a short drag stretches 39 at least", 10, bow.getForce(), 0.001f);

        // The offsets -46.2 and 61.6 give exactly 77 (the square root of 2134.44 + 3794.56 =
        // 5929), which lies inside the range, so the force is 52 - 29 = 23 and handSptCount falls
        // from 5 to 2.
        bow.rotateAndStretch(153.8f, 561.6f);
        assertEquals("a drag of 77 stretches 52", 52 - 29, bow.getForce(), 0.01f);
        assertEquals(2, Bow.handSptCount);

        bow.rotateAndStretch(250, 600);
        assertEquals("180 to 300 degrees aim at 300", 300 * Math.PI / 180, bow.getAngle(), 0.001);

        bow.rotateAndStretch(150, 400);
        assertEquals("a drag up falls back to a fixed aim", 0.155f, bow.getAngle(), 0.0001f);
        assertEquals(0.001f, bow.getForce(), 0.0001f);

        bow.resetForNewShoot();
        assertEquals(0, bow.getForce(), 0);
    }

    @Test
    public void aBallsSpriteIsPlacedAtItsOwnPoint() {
        BallAnimation ball = new BallAnimation(LoadImage.arrowImage, 10, 40);
        ball.block();
        // After block(), the destination rect sits at the (10, 40) given to the constructor.
        assertEquals(10, ball.fb_destRect.left);
        assertEquals(40, ball.fb_destRect.top);
    }

    @Test
    public void beltNumbersAreSymmetricAboutTheBoardsMiddle() {
        Board board = new Board(new PointF(0, 100), LoadImage.targetPot, 0);
        // The board sits at y = 100, so heights near either edge (5 and 119 past it) both give
        // ring 1, and the highest number is reached near the middle.
        assertEquals(1, board.getBeltNo(105));
        assertEquals(3, board.getBeltNo(130));
        assertEquals(6, board.getBeltNo(160));
        assertEquals(2, board.getBeltNo(200));
        assertEquals(1, board.getBeltNo(219));
    }

    @Test
    public void anglesComeFromTheSineTableOnTheTargetsSide() {
        assertEquals(30, Points.signInverse(0.5), 0);
        assertEquals("left of the point, the angle lies past 90", 206, Points.angleCalculation(100, 50, 0, 0), 0);
        // isLeftRotation is static, and it is left false once angleCalculation returns.
        assertFalse("the flag serves one search", Points.isLeftRotation);
        assertEquals(333, Points.angleCalculation(0, 50, 100, 0), 0);
        assertEquals("the same point gives 0", 0, Points.angleCalculation(5, 5, 5, 5), 0);
    }
}
