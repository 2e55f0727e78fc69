/*
 * Builds the catalogue of audio lectures for one of two languages as three parallel arrays:
 * download links, display titles and expected file sizes in bytes. Language 0 selects 18 lectures
 * with English titles, and any other value selects 22 lectures with Arabic titles. Each link is
 * the given base string followed by a fixed file name. Index i in Alink, Data and Size always
 * describes the same lecture, so callers can share one position across all three.
 */
package com.SysaRo.LifeOfTheProphet;

public class LinksAudio {
	
	/**
	 * Full download URL of each lecture, made by joining the constructor's base string and a file
	 * name, with no separator added between them.
	 */
	public String[] Alink;
	public String Data[];
	/**
	 * Static, so every new instance overwrites the language seen by all instances and by any code
	 * reading LinksAudio.Language.
	 */
	public static int Language ; 
	public long[] Size;
	/**
	 * The base string is used exactly as passed, so it must already end with the separator the
	 * server expects. For example, base "X" gives Alink[4] = "X05-BattleOfBadr1.mp3".
	 */
	public LinksAudio(String IP_adreess,int Get_Language)
	{
		Language=Get_Language;
		// Only the value 0 takes this branch. Every other value, negative ones included, falls to
		// the 22-entry Arabic list.
		if (Language ==0)
		{
			Alink = new String[18];
		 	Data= new String[18];
			
			 Alink[0]=IP_adreess+"01-IntroductionHijarah.mp3";
			 Data[0]="Introduction and Hijarah";
			 
			 Alink[1]=IP_adreess+"02-EstablishmentOfTheIslamicState1.mp3";
			 Data[1]="Establishment Of The Islamic State 1";
			
			 Alink[2]=IP_adreess+"03-EstablishmentOfTheIslamicState2.mp3";
			 Data[2]="Establishment Of The Islamic State 2";
			 
			 Alink[3]=IP_adreess+"04-EstablishmentOfTheIslamicState3.mp3" ;
			 Data[3]="Establishment Of The Islamic State 3";
			 
			 Alink[4]=IP_adreess+"05-BattleOfBadr1.mp3";
			 Data[4]="Battle Of Badr 1";
			 
			 Alink[5]=IP_adreess+"06-BattleOfBadr2.mp3";
			 Data[5]="Battle Of Badr 2";
			 
			 Alink[6]=IP_adreess+"07-BattleOfBadr3.mp3";
			 Data[6]="Battle Of Badr 3";
			 
			Alink[7]=IP_adreess+"08-EventsBetweenBadrUhud.mp3";
			Data[7]="Events Between Badr and Uhud" ;
			
			Alink[8]=IP_adreess+"09-BattleOfUhud1.mp3" ;
			Data[8]="Battle Of Uhud 1";
		 	
		 	Alink[9]=IP_adreess+"10-BattleOfUhud2.mp3";
			Data[9]="Battle Of Uhud 2";
		 	
		 	Alink[10]=IP_adreess+"11-BattleOfUhud3.mp3" ;
			Data[10]="Battle Of Uhud 3";
		 	
		 	Alink[11]=IP_adreess+"12-BattleOfUhud4.mp3"; 
			Data[11]="Battle Of Uhud 4";
		 
		 	Alink[12]=IP_adreess+"13-BattleOfUhud5.mp3";
			Data[12]="Battle Of Uhud 5"; 
		 	
		 	Alink[13]=IP_adreess+"14-EventsBetweenUhudAndAl-khandaq1.mp3";
			Data[13]="Events Between Uhud and al-Khandaq 1";
		 	
		 	Alink[14]=IP_adreess+"15-EventsBetweenUhudAndAl-khandaq2.mp3";
			Data[14]="Events Between Uhud and al-Khandaq 2";
		 	
		 	Alink[15]=IP_adreess+"16-BanuAl-mustalaq-BattleOfTheTrench.mp3";
			Data[15]="Banu Al-Mustalaq - Battle Of The Trench";
		 	
		 	Alink[16]=IP_adreess+"17-BattleOfTheTrench.mp3";
			Data[16]="Battle Of The Trench"; 
		 	
		 	Alink[17]=IP_adreess+"18-BanuQuraydah.mp3";
			Data[17]="Banu Quraydah";
			
		}
		else
		{
			
			// This branch uses numbered file names such as "01.mp3" in place of descriptive ones,
			// so the title in Data is the only description of each lecture.
			Alink = new String[22];
			Data= new String[22];
			
			Alink[0]=IP_adreess+"01.mp3";
			Data[0]="قصة زمزم وبناء الكعبة و قصة أصحاب الفيل";
			
			Alink[1]=IP_adreess+"02.mp3";
			Data[1]="قصة ولادة ونشأة النبي محمد صلى الله علية وسلم";
			
			Alink[2]=IP_adreess+"03.mp3";
			Data[2]="قصة بعثة النبي محمد صلى الله علية وسلم وبدايتها";
			
			Alink[3]=IP_adreess+"04.mp3";
			Data[3]="قصة إسلام حمزة وعمر رضي الله عنهم";
			
			Alink[4]=IP_adreess+"05.mp3";
			Data[4]="قصة عام الحزن للنبي صلى الله علية وسلم و إسلام النجاشي";
			
			Alink[5]=IP_adreess+"06.mp3";
			Data[5]="قصة الإسراء والمعراج وبيعة العقبة الثانية";
			
			Alink[6]=IP_adreess+"07.mp3";
			Data[6]="أحداث هجرة الرسول صلى الله علية وسلم وقصة تغيير القبلة";
			
			Alink[7]=IP_adreess+"08.mp3";
			Data[7]="قصة غزوة بدر وماصاحبها من أحداث عظيمة";
			
			Alink[8]=IP_adreess+"09.mp3";
			Data[8]="قصة غزوة بني قينوقاع وغزوة أحد";
			
			Alink[9]=IP_adreess+"10.mp3";
			Data[9]="قصة غزوة حمراء الأسد وقصة فاجعة بئر معونة";
			
			Alink[10]=IP_adreess+"11.mp3";
			Data[10]="قصة غزوة الأحزاب و خيانة بني قريظة";
			
			Alink[11]=IP_adreess+"12.mp3";
			Data[11]="تأديب الأحزاب و قصة غزوة بني المصطلق";
			
			Alink[12]=IP_adreess+"13.mp3";
			Data[12]="حديث الإفك وقصة بيعة الرضوان وصلح الحديبية";
			
			Alink[13]=IP_adreess+"14.mp3";
			Data[13]="قصة فتح خيبر";
			
			Alink[14]=IP_adreess+"15.mp3";
			Data[14]="قصة إسلام صفية رضي الله عنها وعمرة القضاء";
			
			Alink[15]=IP_adreess+"16.mp3";
			Data[15]="رسائل الرسول صلى الله علية وسلم للملوك وغزوة مؤتة";
			
			Alink[16]=IP_adreess+"17.mp3";
			Data[16]="قصة نقض قريش لصلح الحديبية وأحداث فتح مكه";
			
			Alink[17]=IP_adreess+"18.mp3";
			Data[17]="قصة دخول النبي صلى الله علية وسلم مكه منتصرا";
			
			Alink[18]=IP_adreess+"19.mp3";
			Data[18]="قصة إسلام أهل الطائف وبداية غزوة تبوك";
			
			Alink[19]=IP_adreess+"20.mp3";
			Data[19]="قصة غزوة تبوك وما صاحبها من أحداث عظيمة";
			
			Alink[20]=IP_adreess+"21.mp3";
			Data[20]="قصة ظهور مسيلمة الكذاب وحجة الوداع";
			
			Alink[21]=IP_adreess+"22.mp3";
			Data[21]="قصة خطبة الموت وموت الرسول صلى الله علية وسلم";
		}
		
		// The same test as above must pick the same branch, so that Size has exactly as many
		// entries as Alink and Data. A mismatch would break the shared index.
		if (Language ==0)
			{
			Size = new long[18];
			
			 // Expected length in bytes of each finished download. A local file counts as complete
			 // only when its length equals this value exactly, for example 67246410 for lecture 0.
			 Size[0] =67246410;
			 Size[1] =67554607;
			 Size[2] =70383773;
			 Size[3] =57005574;
			 Size[4] =63078103;
			 Size[5] =66684664;
			 Size[6] =54608569;
			 Size[7] =58961614;
			 Size[8] =40476533;
			 Size[9] =59020128;
			Size[10] =53321673;
			Size[11] =58003651;
			Size[12] =39035410;
			Size[13] =52836583;
			Size[14] =46849205;
			Size[15] =65987293;
			Size[16] =44636504;
			Size[17] =46698289;
						
			}
		else
			{
			 Size = new long[22];
			 Size[0] =66877775;
			 Size[1] =58478467;
			 Size[2] =70748495;
			 Size[3] =58854212;
			 Size[4] =73100351;
			 Size[5] =74255590;
			 Size[6] =73095753;
			 Size[7] =64478271;
			 Size[8] =72287838;
			 Size[9] =67770953;
		 	Size[10] =63735557;
		 	Size[11] =59879466;
		 	Size[12] =67434914;
		 	Size[13] =71571038;
		 	Size[14] =70620599;
		 	Size[15] =57767518;
		 	Size[16] =73410895;
		 	Size[17] =69123051;
		 	Size[18] =69102153;
		 	Size[19] =58884305;
		 	Size[20] =67588723;
		 	Size[21] =62934330;
			}
		
		
		
	}

}
