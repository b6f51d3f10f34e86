/*
 * Tests drive one running Processing sketch by setting its window, mouse, key and target fields
 * directly, then calling its input handlers or forcing a single draw. start launches the sketch
 * once and stops its looping, so later frames advance only through frame(). Every test shares that
 * instance, so state carries from one test to the next, and new_game resets it before gameplay
 * checks.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class protect_thomasTest {

static protect_thomas s = new protect_thomas();

@BeforeClass
public static void start() throws Exception {
  PApplet.runSketch(new String[] { "protect_thomas" }, s);
  while (s.frameCount < 2) Thread.sleep(10);
  // With looping stopped, draw runs only when frame() requests it, so each test controls exactly
  // how many frames pass.
  s.noLoop();
  Thread.sleep(200);
}

/**
 * Waits until frameCount changes, which means the requested draw has finished.
 */
static void frame() throws Exception {
  int n = s.frameCount;
  s.redraw();
  while (s.frameCount == n) Thread.sleep(5);
}

/**
 * window is set before the handler runs, so the click is handled as if that screen were showing.
 */
static void click(int window, int x, int y) {
  s.window = window;
  s.mouseX = x;
  s.mouseY = y;
  s.mouseClicked();
}

static void go(int window, int x, int y, int next) {
  click(window, x, y);
  assertEquals(next, s.window);
}

static void press(char k) {
  s.key = k;
  s.keyPressed();
}

static void new_game() {
  click(7, 640, 200); //rejouer: 20 cibles, 3 vies, score 0
  press(' ');
}

static void reset_done() {
  assertEquals(3, s.vie);
  assertEquals(0, s.i);
  assertEquals(0, s.score);
}

static void targets(float speed) {
  for (protect_thomas.target t : s.enemie)
    assertEquals(speed, t.vitesse, 0);
}

@Test
public void menu() {
  go(0, 640, 200, 1);
  go(0, 640, 350, 8);
  go(8, 150, 725, 0);
  go(0, 640, 500, 2);
  go(2, 150, 725, 0);
}

@Test
public void difficulty() {
  int[] y = { 225, 325, 425 };
  for (int d = 1; d <= 3; d++) {
    Arrays.fill(s.enemie, null);
    click(8, 300, y[d - 1]);
    assertEquals(d, s.difficulter);
    assertEquals(0, s.window);
    // Difficulty d expects every target's speed to be 5*d, for example 10 for d = 2.
    targets(5 * d);
  }
}

@Test
public void start_without_difficulty() {
  s.difficulter = 0;
  Arrays.fill(s.enemie, null);
  s.window = 1;
  press(' ');
  assertEquals(3, s.window);
  targets(5);
}

@Test
public void shoot() throws Exception {
  new_game();
  protect_thomas.target t = s.enemie[0];
  s.mouseX = (int) t.px + 40;
  s.mouseY = (int) t.py + 40;
  s.mousePressed = true;
  frame();
  s.mousePressed = false;
  assertFalse(t.display);
  // i and score are checked only after one more frame.
  frame();
  assertEquals(1, s.i);
  assertEquals(100, s.score);
  assertEquals(3, s.vie);
}

@Test
public void miss_and_game_over() throws Exception {
  for (int y : new int[] { 200, 350 }) {
    new_game();
    for (int m = 1; m <= 3; m++) {
      // Each forced miss advances i and costs a life; after three misses vie is 0 and window 7 is
      // expected.
      s.enemie[s.i].py = 1;
      frame();
      assertEquals(m, s.i);
      assertEquals(3 - m, s.vie);
      assertEquals(0, s.score);
    }
    assertEquals(7, s.window);
    go(7, 640, y, y == 200 ? 1 : 0);
    reset_done();
  }
}

@Test
public void end_of_wave() throws Exception {
  s.best_score = 0;
  for (int[] c : new int[][] { { 300, 1800 }, { 400, 800 } }) { //bouton, score
    new_game();
    s.i = 19;
    s.score = c[1];
    s.enemie[19].display = false;
    frame();
    assertEquals(6, s.window);
    assertEquals(c[1] + 100, s.save_score);
    // Stays 1900 in both rounds: 1800+100 sets it, and the second round's 900 does not lower it.
    assertEquals(1900, s.best_score);
    go(6, 640, c[0], c[0] == 300 ? 1 : 0);
    reset_done();
  }
}

@Test
public void quit() {
  go(0, 640, 650, 5);
  go(6, 640, 550, 5);
  go(7, 640, 475, 5);
}
}
