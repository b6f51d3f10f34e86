/*
 * A Processing sketch for a click-to-shoot game. The `window` code, changed by mouse clicks and
 * keys, picks which screen `gestion_ecran` paints on each frame. On the play screen, `draw` moves
 * one target at a time from the array that `create_target` fills. A target that leaves the top
 * edge costs a life, and one that is clicked away earns 100 points. Running out of lives shows
 * game over, and using up the array shows the score board.
 */
import ddf.minim.AudioSample;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PImage;

public class protect_thomas extends PApplet {
  
/**
 * Code 4 draws the same screen as 2, and code 5 exits on the next frame.
 */
int window = 0; //0 = menu, 1 = start game, 2 = controle, 3 = jeu, 4 = voir les contrôles, 5 = quiter le jeu, 6 = score board, 7 = game over, 8 = choix difficulté;

/*-------- Variables --------*/

int i = 0;
int vie = 3;
int difficulter = 0;
/**
 * Set for the single frame in which a target escapes, so the advance that follows adds no points.
 */
int miss_target = 0;
/**
 * Counts the targets made by `create_target`; a run ends when `i` reaches it.
 */
int tab_size = 0;
int score = 0;
int best_score = 0;
/**
 * Score shown on the score board, copied when a run is finished.
 */
int save_score = 0;

/*-------- Images --------*/

PImage title;
PImage background_space;
PImage play_bouton;
PImage control_bouton;
PImage quit_bouton;
PImage replay_bouton;
PImage menu_bouton;
PImage difficulty_bouton;
PImage return_bouton;
PImage difficulty_easy;
PImage difficulty_normal;
PImage difficulty_hard;


/*-------- Tableau --------*/

target [] enemie = new target [20];
/**
 * Indexed by lives left, 0 to 3, so `barre_vie[vie]` picks the matching bar.
 */
PImage [] barre_vie = new PImage [4];

/*-------- Sound --------*/

Minim minim;
AudioSample laser_sound;

/*-------- Code --------*/

public void setup() {
  
  frameRate(60); //configuration du rafraichissement de l'écran
  minim = new Minim(this);
  load_Image();
  load_Sound();
  load_barre_de_vie();
  
  cursor(CROSS);
	
}

public void draw(){

  gestion_ecran();
  
  if (window == 3) {
  image(barre_vie[vie], 25, 25); 
  enemie[i].drawTarget();
  enemie[i].move();
 
  textSize(30);
  text("Score : " + score, 1075, 30);
  
  
  // Targets start at y 830 and rise by their speed each frame, so at speed 5 this fires after 166
  // frames.
  if (enemie[i].py <= 0) {
    enemie[i].display = false;
    miss_target = 1;
    vie = vie - 1;
  }
  
  // Runs for either a click or an escape. A click gives +100, while an escape only clears the
  // flag, so two hits and one miss give 200.
  if (enemie[i].display == false && i < tab_size+1){
    i++;
    if(miss_target == 0) {
      score = score + 100;
    }
    else 
      miss_target = 0;
  }
  if (vie == 0)
      window = 7;
  // Because `i` may reach `tab_size`, this ends the run after the 20th target, keeping the higher
  // of the current and best scores.
  if (i == tab_size && vie > 0) {
    if (score >= best_score)
      best_score = score;
    save_score = score;
    window = 6;
  }
  
  }

  if(mousePressed && window == 3){
    // The hit box is 80 by 80 pixels from the target's top-left corner. A held button is checked
    // again on every frame.
    if (mouseX > enemie[i].px && mouseX < enemie[i].px + 80 && mouseY > enemie[i].py && mouseY < enemie[i].py + 80 && window == 3) {
      laser_sound.trigger();
      enemie[i].display = false;
    }
  }

}
                      

public void mouseClicked() {
	
  // The boxes match where `menu` draws its buttons: x from 440 to 840, with tops at 150, 300, 450
  // and 600 on a 1280x800 window.
  if (mouseX > 440 && mouseX < 840 && mouseY > 150 && mouseY < 250 && window == 0) //start
  window = 1;
  else if (mouseX > 440 && mouseX < 840 && mouseY > 300 && mouseY < 400 && window == 0) //difficulty
  window = 8;
  else if (mouseX > 440 && mouseX < 840 && mouseY > 450 && mouseY < 550 && window == 0) //control
  window = 2;
  else if (mouseX > 440 && mouseX < 840 && mouseY > 600 && mouseY < 700 && window == 0) //quit
  window = 5;

  // Each difficulty rebuilds all targets at its speed before returning to the menu.
  if(mouseX > 200 && mouseX < 400 && mouseY > 200 && mouseY < 250 && window == 8) { //mode facile
    difficulter = 1;
    create_target();
    window = 0;
  }
  else if (mouseX > 200 && mouseX < 400 && mouseY > 300 && mouseY < 350 && window == 8) { //mode normal
    difficulter = 2;
    create_target();
    window = 0;
  }
  else if (mouseX > 200 && mouseX < 400 && mouseY > 400 && mouseY < 450 && window == 8) { //mode difficile
    difficulter = 3;
    create_target();
    window = 0;
  }
  else if (mouseX > 50 && mouseX < 250 && mouseY > 700 && mouseY < 750 && window == 8) { //retour au menu
    window = 0;
  }

  if (mouseX > 50 && mouseX < 250 && mouseY > 700 && mouseY < 750 && window == 2) //retour au menu
  window = 0;  
  
   // Resets lives, score and index and rebuilds the targets at the current difficulty, so the next
   // run starts from the first target.
   if (mouseX > 440 && mouseX < 840 && mouseY > 250 && mouseY < 350 && window == 6) { //rejouer depuis le score board
    vie = 3;
    save_score = score;
    tab_size = 0;
    score = 0;
    i = 0;
    create_target();
    window = 1;
  }
  else if (mouseX > 440 && mouseX < 840 && mouseY > 350 && mouseY < 450 && window == 6) { //menu
    vie = 3;
    save_score = score;
    tab_size = 0;
    score = 0;
    i = 0;
    create_target();
    window = 0;
  }
  else if (mouseX > 440 && mouseX < 840 && mouseY > 500 && mouseY < 600 && window == 6) { //quitter
    window = 5;
  }

   // Same reset as on the score board, but `save_score` is left as it was.
   if(mouseX > 440 && mouseX < 840 && mouseY > 150 && mouseY < 250 && window == 7) { //rejouer depuis le game over
    vie = 3;
    tab_size = 0;
    score = 0;
    i = 0;
    create_target();
    window = 1;
  }
  else if(mouseX > 440 && mouseX < 840 && mouseY > 300 && mouseY < 400 && window == 7) { //menu
    vie = 3;
    tab_size = 0;
    score = 0;
    i = 0;
    create_target();
    window = 0;
  }
   else if(mouseX > 440 && mouseX < 840 && mouseY > 450 && mouseY < 500 && window == 7) { //quitter
    window = 5;
  }
	
}

public void keyPressed() {
  
  // This runs before the space check, so the first key press on the start screen fills the array
  // at the default speed. Each key press rebuilds it again while `difficulter` stays 0.
  if (difficulter == 0) {
    create_target();
  }
  
  if (key == ' ' && window == 1) {
    window = 3;
  }
}

/*-------- Fonction --------*/

public void menu() {
  
  background(background_space);
  
  image (title, 340, 0);
  // With a 1280x800 window these give x 440 and tops at 150, 300, 450 and 600, matching the hit
  // boxes in `mouseClicked`.
  image (play_bouton, (width-400)/2, (height-500)/2); //start game
  image (difficulty_bouton, (width-400)/2, (height-200)/2); //chose difficulty
  image (control_bouton, (width-400)/2, (height/2)+50); //control
  image (quit_bouton, (width-400)/2, (height/2)+200); //quit
  
}

public void choose_difficulty() {
  
  background(background_space);
  textSize(50);
  
  text ("Choisier votre difficulté", 330, 100);
  text ("Vitesse = 5", 430, 250);
  text ("Vitesse = 10", 430, 350);
  text ("Vitesse = 15", 430, 450);
  
  image (difficulty_easy, 200, 200);
  image (difficulty_normal, 200, 300);
  image (difficulty_hard, 200, 400);
  image (return_bouton, 50, 700); //retour au menu
  
  
}

public void controle() {
  
  background(background_space);
  
  textSize(30);
  
  text ("Dans ce jeu vous devrez détruire les débris menaçant la station spatiale.", 50, 200);
  text ("Pour cela Utiliser votre curseur pour tirer sur les cibles qui apparaitrons à l'écran.", 50, 250);
  text ("Mais attention si vous ratez trois cibles la station spaciale explose.", 50, 300);
  text ("À vous de jouer.", 50, 350);
  
  image (return_bouton, 50, 700); //retour au menu
}

public void start_game() {
  
  background(background_space);
  textSize(30);
  fill(255);
  text("Press SPACE to start the game", (width - 325)/2 , (height/2)); 
}

public void in_game() {
  
  background(background_space);
 
}


public void score_board() {
  
  background(background_space);
  fill(255);
  textSize(50);
  
  text ("Score : " + save_score, 450, 100);
  
  fill(255);
  textSize(50);
  
  text ("Best Score : " + best_score, 450, 200);
    
  // The replay button top lands at y 250, the start of its 250 to 350 click box.
  image (replay_bouton, (width-400)/2, (height-300)/2); //rejouer
  image (menu_bouton, (width-400)/2, (height-50)/2); //menu
  image (quit_bouton, (width-400)/2, (height/2)+100); //quit
}

public void game_over() {
    
  background(background_space);
  fill(255);
  textSize(50);
  
  text ("Vous avez perdu", 435, 100);
  
  // The tops land at y 150, 300 and 450, matching the game over click boxes.
  image (replay_bouton, (width-400)/2, (height-500)/2);
  image (menu_bouton, (width-400)/2, (height-200)/2);
  image (quit_bouton, (width-400)/2, (height/2)+50);
  
}

public void quit() {
  
 exit(); 
 
}



/**
 * Called first in `draw`, so the background it paints sits under the life bar, target and score
 * drawn after it.
 */
public void gestion_ecran() {
  if (window == 0) 
    menu();
  else if (window == 1) 
    start_game();
  else if (window == 2) 
    controle();
  else if (window == 3) 
    in_game();
  else if (window == 4) 
    controle();
  else if (window == 5) 
    exit();
  else if (window == 6)
    score_board();
  else if (window == 7)
    game_over();
  else if (window == 8)
    choose_difficulty();
}

public boolean random_direction() {
  
  // `random(1, 10)` is uniform over 1 to 10, so this is true about 4 times in 9.
  return random(1, 10) < 5;
}

class target{
  
  float px, py;
  PImage img;
  float vitesse = 0;
  boolean go_right;
  boolean display = true;
  
  target (float pos_x, float pos_y, String name_img, float sp, boolean to_right) {
    
    px = pos_x;
    py = pos_y;
    img = loadImage(name_img);
    vitesse = sp;
    go_right = to_right;
    
  }
  
  public void drawTarget() {
    if(display)
      image(img, px, py);
  }
  
  /**
   * Moves on a 45-degree diagonal: y always drops by `vitesse`, and x changes by the same amount
   * to the right or left.
   */
  public void move(){
    
    if(go_right){
      px += vitesse;
      py -= vitesse;
    }
    else{
      px -= vitesse;
      py -= vitesse;
    }
    
  }
  
}

public void create_target() {
  
  float pos_x = 0;
  float pos_y = 830;
  // Speed 5 also applies while `difficulter` is 0.
  float speed = 5;
  
  if (difficulter == 1)
    speed = 5;
  else if (difficulter == 2)
    speed = 10;
  else if (difficulter == 3)
    speed = 15;
  
  // the array always holds exactly 20 targets
  tab_size = 0;
  // Right-moving targets start in the left half and left-moving ones in the right half. All start
  // at y 830, below the 800-pixel window, so they rise into view.
  for(int count=0;count<20;count++){
    tab_size++;
    boolean go_right = random_direction();
    if (go_right)
      pos_x = random(0, 640);
    else 
      pos_x = random(640, 1280);
    enemie[count] = new target(pos_x, pos_y, "target.png", speed, go_right);
  }
  
}

public void load_barre_de_vie() {
  
  // Loads all four life-bar frames.
  barre_vie[3] = loadImage("vie_full.png");
  barre_vie[2] = loadImage("vie_deux.png");
  barre_vie[1] = loadImage("vie_une.png");
  barre_vie[0] = loadImage("vie_zero.png");
  
}

public void load_Image() { 
  
  title = loadImage("title.png");
  background_space = loadImage("background_space.jpg");
  play_bouton = loadImage("bouton_play.png");
  control_bouton = loadImage("bouton_control.png");
  quit_bouton = loadImage("bouton_quit.png");
  replay_bouton = loadImage("bouton_replay.png");
  menu_bouton = loadImage("bouton_menu.png");
  difficulty_bouton = loadImage("bouton_difficulté.png");
  return_bouton = loadImage("bouton_retour.png");
  difficulty_easy = loadImage("facile.png");
  difficulty_normal = loadImage("normal.png");
  difficulty_hard = loadImage("difficil.png");
  
}

public void load_Sound() {
  
  laser_sound = minim.loadSample("laser_sound.mp3");
  
}




/**
 * The hard-coded button and text coordinates assume this 1280x800 size.
 */
@Override
    public void settings() {  size(1280, 800); }
    static public void main(String[] passedArgs) {
        // Launches the sketch by its class name, appending any command-line arguments.
        String[] appletArgs = new String[] { "protect_thomas" };
        if (passedArgs != null) {
          PApplet.main(concat(appletArgs, passedArgs));
        } else {
          PApplet.main(appletArgs);
        }
    }
}
